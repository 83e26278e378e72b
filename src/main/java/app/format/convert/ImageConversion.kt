/*
 * Converts a photo's first source file to the target format, reporting progress at 0, 30 and 90 of
 * 100.
 */
package app.format.convert

import com.quarevo.scan.zhenguang.ui.format.bean.FormatPhoto
import java.io.File

/**
 * 通用转换方法：单文件输入 -> 单文件输出
 */
fun convert(
	progress: (current: Int, total: Int) -> Unit,
	photo: FormatPhoto,
	action: FormatConversionRepository,
	fileName: String,
	targetFormat: String
): FormatConversionRepository.Action { return try {
	progress(0, 100)
	
	// Null or empty paths fail with progress left at 0; any paths after the first are ignored.
	val sourcePath = photo.paths?.firstOrNull() ?: return FormatConversionRepository.Action.Failure("源文件路径为空")
	val sourceFile = File(sourcePath)
	
	if (!sourceFile.exists()) return FormatConversionRepository.Action.Failure("源文件不存在")
	
	progress(30, 100)
	val convertedFile = FormatConversionRepository.convertImage(action, sourceFile, targetFormat, fileName)
	progress(90, 100)
	
	// The photo copy's paths hold only the converted file.
	FormatConversionRepository.Action.Success(
		photo.copy(
			paths = mutableListOf(convertedFile.absolutePath)
		)
	)
} catch (e: Exception) {
	// Any exception becomes Failure; a null message gets a fallback.
	FormatConversionRepository.Action.Failure(e.message ?: "转换失败")
}
}
