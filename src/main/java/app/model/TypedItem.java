/*
 * Base for list items carrying an int type code fixed at construction.
 */
package app.model;

public abstract class TypedItem {
    public final int type;

    public TypedItem(int i) {
        this.type = i;
    }

    public int getType() {
        return this.type;
    }
}
