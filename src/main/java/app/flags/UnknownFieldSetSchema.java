/*
 * Manages GeneratedMessage unknown fields stored as FieldSet: reading, replacing, freezing,
 * merging, sizing and adding fixed64 entries. A writable set is obtained by replacing the shared
 * FieldSet.EMPTY with a new set. Merging appends into the left set in place when that set is
 * mutable. The serialized size is computed once and cached on the set.
 */
package app.flags;

import java.util.Arrays;
import java.util.logging.Logger;

public final class UnknownFieldSetSchema extends FieldSetSchema {
    @Override
    public final FieldSet getFields(Object obj) {
        return ((GeneratedMessage) obj).unknownFields;
    }

    @Override
    public final int getSerializedSize(Object obj) {
        FieldSet fields = (FieldSet) obj;
        int size = fields.cachedSize;
        // -1 marks a size not yet computed. Once stored in cachedSize, the total is returned
        // unchanged on later calls without re-reading the entries.
        if (size == -1) {
            int total = 0;
            for (int i = 0; fields.count > i; i++) {
                // tags[i] >>> 3 drops the low three bits to get the field number, and values[i]
                // must be a Bytes or the cast throws. With every varintSize call returning 1 and a
                // 5-byte value, the entry adds 1 + (1+5) + (1+1+1+1) = 11.
                int fieldNumber = fields.tags[i] >>> 3;
                Bytes value = (Bytes) fields.values[i];
                Logger logger = CodedOutput.LOGGER;
                int valueSize = value.size();
                int lengthDelimitedSize = CodedOutput.varintSize(valueSize) + valueSize;
                int tagSize16 = CodedOutput.varintSize(16);
                int numberSize = CodedOutput.varintSize(fieldNumber);
                int tagSize8 = CodedOutput.varintSize(8);
                total += CodedOutput.varintSize(24) + lengthDelimitedSize + (tagSize16 + numberSize + (tagSize8 + tagSize8));
            }
            fields.cachedSize = total;
            return total;
        } else {
            return size;
        }
    }

    @Override
    public final FieldSet getMutableFields(Object obj) {
        GeneratedMessage message = (GeneratedMessage) obj;
        FieldSet fields = message.unknownFields;
        // Installs a new set rather than returning the static EMPTY for writing.
        if (fields == FieldSet.EMPTY) {
            FieldSet newfields = FieldSet.create();
            message.unknownFields = newfields;
            return newfields;
        }
        return fields;
    }

    @Override
    public final void setFields(Object message, Object fields) {
        ((GeneratedMessage) message).unknownFields = (FieldSet) fields;
    }

    @Override
    public final void makeImmutable(Object obj) {
        FieldSet fields = ((GeneratedMessage) obj).unknownFields;
        // Only clears the flag. Once it is cleared, an in-place merge into this set throws
        // UnsupportedOperationException.
        if (fields.mutable) {
            fields.mutable = false;
        }
    }

    @Override
    public final Object mergeFields(Object partialDefaultField, Object fieldset) {
        FieldSet unknownFields = FieldSet.EMPTY;
        // Empty right side: the left set is returned unchanged.
        if (unknownFields.equals(fieldset)) {
            return partialDefaultField;
        }
        // Empty left side: a new mutable set is built with the left entries followed by the right
        // ones. Left count 0 and right count 3 give a set of 3.
        if (unknownFields.equals(partialDefaultField)) {
            FieldSet fields = (FieldSet) partialDefaultField;
            int i = fields.count + ((FieldSet) fieldset).count;
            int[] tags = Arrays.copyOf(fields.tags, i);
            System.arraycopy(((FieldSet) fieldset).tags, 0, tags, fields.count, ((FieldSet) fieldset).count);
            Object[] values = Arrays.copyOf(fields.values, i);
            System.arraycopy(((FieldSet) fieldset).values, 0, values, fields.count, ((FieldSet) fieldset).count);
            return new FieldSet(i, tags, values, true);
        }
        FieldSet leftFields = (FieldSet) partialDefaultField;
        leftFields.getClass();
        if (!((FieldSet) fieldset).equals(unknownFields)) {
            // An in-place append needs a mutable left set; a frozen set throws here before
            // anything is copied.
            if (!leftFields.mutable) {
                throw new UnsupportedOperationException();
            }
            int i = leftFields.count + ((FieldSet) fieldset).count;
            // Arrays are grown before copying, and count is raised only after both tags and values
            // hold the new entries.
            leftFields.ensureCapacity(i);
            System.arraycopy(((FieldSet) fieldset).tags, 0, leftFields.tags, leftFields.count, ((FieldSet) fieldset).count);
            System.arraycopy(((FieldSet) fieldset).values, 0, leftFields.values, leftFields.count, ((FieldSet) fieldset).count);
            leftFields.count = i;
        }
        return partialDefaultField;
    }

    @Override
    public final void writeFields(Object o, FieldWriter writer) {
        ((FieldSet) o).writeTo(writer);
    }

    @Override
    public final void addFixed64(int number, long value, Object obj) {
        ((FieldSet) obj).storeField((number << 3) | 1, Long.valueOf(value));
    }

    @Override
    public final int getCount(Object object) {
        return ((FieldSet) object).getMessageSetSize();
    }
}
