/*
 * Reads facts about APKs: the organization (O=) of the certificate an APK file is signed with, and the
 * calling app's package and version.
 */
package util

import android.content.Context
import com.obrovan.rs.bean.AppMetaBean
import toolkit.AppUtils
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.jar.JarFile

object ApkUtils {

    /** The signing organization of the APK at [path] (its v1 signature block), or null when unreadable. */
    @JvmStatic
    fun getAppMeta(path: String): AppMetaBean? = try {
        JarFile(path).use { jar ->
            val block = jar.entries().asSequence().firstOrNull {
                it.name.startsWith("META-INF/") && it.name.substringAfterLast('.').uppercase() in setOf("RSA", "DSA", "EC")
            } ?: return null
            val cert = jar.getInputStream(block).use {
                CertificateFactory.getInstance("X.509").generateCertificates(it).firstOrNull() as? X509Certificate
            } ?: return null
            // The subject in RFC 2253 form, e.g. "CN=Android,O=Android,C=US"; escaped commas stay in a value.
            val organization = Regex("""(?:^|,)O=((?:[^,\\]|\\.)*)""").find(cert.subjectX500Principal.name)
                ?.groupValues?.get(1)?.replace("\\", "")
            AppMetaBean(organization)
        }
    } catch (e: Exception) {
        null
    }

    /** "package:versionName" of the app that [context] belongs to, or null without a context. */
    @JvmStatic
    fun getAppInfo(context: Context?): String? {
        context ?: return null
        return "${context.packageName}:${AppUtils.getVersionName(context)}"
    }
}
