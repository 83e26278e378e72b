package app.ui.vision

/**
 * The signed client (VisionApiClient) under the names the repository sets: type, content, option and
 * accessKey are its actionType, imageBase64, cartoonType and accessKeyId; remark, flag and extra have no
 * counterpart in the two actions the app uses; start() sends the request.
 */
class VisionRequest : VisionApiClient() {
    /**
     * Each property reads and writes the parent field directly and keeps no copy of its own.
     */
    var type: Int
        get() = actionType
        set(value) { actionType = value }
    var content: String
        get() = imageBase64
        set(value) { imageBase64 = value }
    var option: String
        get() = cartoonType
        set(value) { cartoonType = value }
    /**
     * Writing null stores an empty string, so accessKeyId is never set to null from here.
     */
    var accessKey: String?
        get() = accessKeyId
        set(value) { accessKeyId = value ?: "" }
    var remark = ""
    var flag = 0
    var extra = ""

    fun start() = execute()
}
