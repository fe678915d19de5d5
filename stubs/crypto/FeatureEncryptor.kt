/*
 * Stand-in for the device-risk SDK's feature encryptor (outside the project, served by no registry). Its
 * algorithm and key appear in no file, so none is invented: the stand-in hands the line back as given.
 */
package crypto

object FeatureEncryptor {
    @JvmStatic
    fun encrypt(source: String): String = source
}
