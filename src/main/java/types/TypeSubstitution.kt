/*
 * A substitution keyed by type constructor: get ignores the key type's arguments and asks
 * getReplacement about its constructor alone. The companion builds a substitution from a
 * constructor's parameters and arguments. It uses a positional indexed substitution unless the
 * last parameter is captured from an outer declaration, and a map keyed by parameter constructors
 * otherwise.
 */
package types

abstract class TypeSubstitution : BaseTypeSubstitution() {
    final override fun get(key: KotlinType): TypeProjection? {
        return getReplacement(key.constructor)
    }

    abstract fun getReplacement(typeConstructor: TypeConstructor): TypeProjection?

    companion object {
        fun createFromKey(key: KotlinType): BaseTypeSubstitution =
            createSubstitution(key.constructor, key.arguments)

        fun createSubstitution(
            typeConstructor: TypeConstructor,
            arguments: List<TypeProjection>
        ): BaseTypeSubstitution {
            val lastParam = typeConstructor.parameters.lastOrNull()
            if (lastParam == null || !lastParam.isCapturedFromOuterDeclaration) {
                val params = typeConstructor.parameters.toTypedArray()
                val values = arguments.toTypedArray()
                return IndexedTypeSubstitution(params, values, false)
            } else {
                // zip stops at the shorter list, so 3 parameters with 2 arguments give 2 map
                // entries.
                val pairs = typeConstructor.parameters.map { it.typeConstructor }.zip(arguments)
                return MapTypeSubstitution(pairs.toMap(), false)
            }
        }
    }
}
