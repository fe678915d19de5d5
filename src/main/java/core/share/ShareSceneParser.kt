/*
 * Extracts the raw shareScene query value from a share path, returning an empty string when the
 * path is null or has no such parameter.
 */
package core.share

object ShareSceneParser {
    /**
     * 从路径中获取 shareScene 参数的值
     * invitefriendPage?&from=share&ulink=default_ulink&shareScene=pid%3Dxxx%26aid%3Dxxx" ->
     * 返回 pid%3Dxxx%26aid%3Dxxx
     *
     * @param path 路径
     * @return String
     */
    fun parseShareScene(path: String?): String {
        if (path != null) {
            if (path.contains("shareScene=")) {
                // Example: "page?&from=share&shareScene=pid%3Dx" splits into segments;
                // "shareScene=pid%3Dx" splits into "" and "pid%3Dx", so "pid%3Dx" is returned,
                // still percent-encoded.
                val list = path.split("&")
                if (list.isNotEmpty()) {
                    //这里可能存在多个参数的情况
                    for (i in list.indices) {
                        // The first segment containing the key wins.
                        if (list[i].contains("shareScene=")) {
                            val parts = list[i].split("shareScene=")
                            if (parts.size > 1) {
                                return parts[1]
                            }
                        }
                    }
                } else {
                    val parts = path.split("shareScene=")
                    if (parts.size > 1) {
                        return parts[1]
                    }
                }
            }
        }
        return ""
    }
}
