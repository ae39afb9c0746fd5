/*
 * Supplies the constructor list of a function class's member scope, based on the ordinal of the
 * containing class's kind.
 */
package app.functions

import app.descriptors.ConstructorDescriptor
import app.scopes.MemberScopeBase
import app.storage.StorageManager

class FunctionClassMembers(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor,
) : MemberScopeBase(storageManager, containingClass) {
    
    override fun getConstructors(): List<ConstructorDescriptor> {
        // Ordinal 0 gives one constructor with the flag false, and ordinal 1 gives one with the
        // flag true. Any other ordinal, for example 2, returns an empty list.
        val ordinal = (getContainingClass() as FunctionClassDescriptor).getKind().ordinal
        val isSecondKind: Boolean
        val descriptor: FunctionClassDescriptor
        if (ordinal != 0) {
            isSecondKind = true
            if (ordinal != 1) {
                return emptyList()
            }
            descriptor = getContainingClass() as FunctionClassDescriptor
        } else {
            descriptor = getContainingClass() as FunctionClassDescriptor
            isSecondKind = false
        }
        return listOf(FunctionConstructors.create(descriptor, isSecondKind))
    }
}
