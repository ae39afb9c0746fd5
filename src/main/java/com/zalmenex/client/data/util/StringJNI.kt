/*
 * Exposes strings and string arrays produced by native functions in the library loaded as "cpp".
 * Each public getter forwards to its private external function without caching, so every call goes
 * into native code again and returns whatever that code yields. Kotlin runs the initializer on
 * first access to StringJNI, so the library is loaded before any external function is called.
 * getKeysForEnvironment is the only method with its own logic: it returns zaa() when fav() yields
 * exactly "prod", compared case-sensitively, and zbb() for any other value, such as "Prod".
 */
package com.zalmenex.client.data.util

object StringJNI {
    private external fun fav(): String
    /**
     * zaa and zbb are the two candidate arrays for getKeysForEnvironment, and fav is called afresh
     * each time that method runs.
     */
    private external fun zaa(): Array<String>
    private external fun zbb(): Array<String>

    private external fun zdd(): String
    private external fun zoo(): String
    private external fun ztt(): String
    private external fun zjj(): String
    private external fun zii(): String
    private external fun zhh(): String
    private external fun zxx(): String
    private external fun zyy(): String
    private external fun zcc(): String
    private external fun znn(): String
    private external fun znn1(): String
    private external fun znn2(): String
    private external fun znnn(): String
    private external fun zee(): String
    private external fun zff(): String
    private external fun zgg(): String
    private external fun zqq(): String
    private external fun zpp(): String
    private external fun zvv(): String
    private external fun zrr(): String
    private external fun zjj1(): String
    /**
     * Like zaa and zbb, these return arrays whose length and contents come only from the native
     * side; getZll and getZmm pass the array on as received.
     */
    private external fun zll(): Array<String>
    private external fun zmm(): Array<String>
    private external fun laa(): String
    private external fun lbb(): String
    private external fun lcc(): String

    private external fun raa(): String
    private external fun rbb(): String
    private external fun rcc(): String
    private external fun xaa(): String
    private external fun xbb(): String
    private external fun xcc(): String
    private external fun xdd(): String
    private external fun xee(): String
    private external fun xff(): String
    private external fun xgg(): String
    private external fun xggg(): String
    private external fun xggga(): String
    private external fun xgggg(): String
    private external fun xhh(): String
    private external fun xhhh(): String
    private external fun xhhhh(): String
    private external fun sll(): String
    private external fun smm(): String
    private external fun xii(): String
    private external fun xjj(): String
    private external fun zzz(): String
    private external fun zza(): String
    private external fun zzb(): String
    private external fun zzc(): String
    private external fun zzd(): String
    private external fun zze(): String
    private external fun zzf(): String
    private external fun zzg(): String
    private external fun zzh(): String
    private external fun zzi(): String

    init {
        // If the library cannot be found, this throws UnsatisfiedLinkError during initialization,
        // and later accesses to the object fail instead of retrying the load.
        System.loadLibrary("cpp")
    }

    fun getRaa() = raa()

    fun getFav() = fav()

    fun getZll() = zll()

    fun getSmm() = smm()

    fun getLcc() = lcc()

    fun getXii() = xii()

    fun getZnn() = znn()

    fun getZnnn() = znnn()

    fun getZnn1() = znn1()

    fun getZnn2() = znn2()

    fun getRbb() = rbb()

    fun getXhhhh() = xhhhh()

    fun getXdd() = xdd()

    fun getXff() = xff()

    fun getXhh() = xhh()

    fun getXgggg() = xgggg()

    fun getXhhh() = xhhh()

    fun getXggga() = xggga()

    fun getXgg() = xgg()

    fun getXggg() = xggg()

    fun getXaa() = xaa()

    fun getXbb() = xbb()

    fun getSll() = sll()

    fun getXcc() = xcc()

    fun getXjj() = xjj()

    fun getLaa() = laa()

    fun getRcc() = rcc()

    fun getZzd() = zzd()

    fun getZcc() = zcc()

    fun getXee() = xee()

    fun getZii() = zii()

    fun getZzf() = zzf()

    fun getZzi() = zzi()

    fun getZze() = zze()

    fun getZxx() = zxx()

    fun getLbb() = lbb()

    fun getZrr() = zrr()

    fun getZzc() = zzc()

    fun getZtt() = ztt()

    fun getZvv() = zvv()

    fun getZqq() = zqq()

    fun getZoo() = zoo()

    fun getZgg() = zgg()

    fun getZhh() = zhh()

    fun getZdd() = zdd()

    fun getZjj1() = zjj1()

    fun getZzz() = zzz()

    fun getZee() = zee()

    fun getZff() = zff()

    fun getZjj() = zjj()

    fun getZzg() = zzg()

    fun getZpp() = zpp()

    fun getZza() = zza()

    fun getZzh() = zzh()

    fun getZyy() = zyy()

    fun getZzb() = zzb()

    // The native flavour decides which of the two native arrays is returned.
    fun getKeysForEnvironment() = if ("prod" == fav()) zaa() else zbb()

    fun getZmm() = zmm()
}
