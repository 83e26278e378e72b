/*
 * Holds the fixed unit catalogues for a unit converter, one public static list per measured
 * quantity. Each entry pairs a numeric id with a Chinese display name and a short symbol. Within
 * every list the id equals the entry's index, counting from 0, so either can serve as the key. The
 * lists are built once when the class loads and are shared, mutable ArrayList objects, so any
 * change a caller makes is seen by every other user.
 */
package ui.convert.unit;

import com.quarevo.scan.zhenguang.ui.convert.bean.UnitBean;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * 单位类
 */
public final class UnitLists {
    /**
     * Single shared instance; the lists are static fields, so they can be reached without it.
     */
    public static final UnitLists INSTANCE = new UnitLists();
    /**
     * Seven data-size units, ids 0 to 6, running from bit up to petabyte; for example, index 3
     * yields the MB entry.
     */
    public static final ArrayList<UnitBean> dataSizeUnits = CollectionsKt.arrayListOf(new UnitBean(0, "比特（BIT）", "BIT"), new UnitBean(1, "字节（BYTE）", "B"), new UnitBean(2, "千字节（KB）", "KB"), new UnitBean(3, "兆字节（MB）", "MB"), new UnitBean(4, "千兆字节（GB）", "GB"), new UnitBean(5, "太字节（TB）", "TB"), new UnitBean(6, "拍字节（PB）", "PB"));
    /**
     * Twenty weight units, ids 0 to 19. Symbols are not unique here: ids 13 and 14 both carry
     * "cwt", so only the id or the display name tells them apart.
     */
    public static final ArrayList<UnitBean> weightUnits = CollectionsKt.arrayListOf(new UnitBean(0, "千克", "kg"), new UnitBean(1, "吨", "t"), new UnitBean(2, "克", "g"), new UnitBean(3, "毫克", "mg"), new UnitBean(4, "微克", "μg"), new UnitBean(5, "公担", "q"), new UnitBean(6, "克拉", "ct"), new UnitBean(7, "磅", "lb"), new UnitBean(8, "盎司", "oz"), new UnitBean(9, "格令", "gr"), new UnitBean(10, "长吨", "l.t"), new UnitBean(11, "短吨", "sh.t"), new UnitBean(12, "打兰", "dr"), new UnitBean(13, "英担", "cwt"), new UnitBean(14, "美担", "cwt"), new UnitBean(15, "英石", "uk.st"), new UnitBean(16, "斤", "jin"), new UnitBean(17, "两", "liang"), new UnitBean(18, "钱", "qian"), new UnitBean(19, "担", "dan"));
    /**
     * Twenty-seven length units, ids 0 to 26. The symbol "li" appears twice, at ids 17 and 22, so
     * match entries by id rather than by symbol.
     */
    public static final ArrayList<UnitBean> lengthUnits = CollectionsKt.arrayListOf(new UnitBean(0, "米", "m"), new UnitBean(1, "千米", "km"), new UnitBean(2, "分米", "dm"), new UnitBean(3, "厘米", "cm"), new UnitBean(4, "毫米", "mm"), new UnitBean(5, "丝", "s"), new UnitBean(6, "微米", "μm"), new UnitBean(7, "纳米", "nm"), new UnitBean(8, "皮米", "pm"), new UnitBean(9, "英寸", "in"), new UnitBean(10, "英尺", "ft"), new UnitBean(11, "码", "yd"), new UnitBean(12, "英里", "mi"), new UnitBean(13, "海里", "nmi"), new UnitBean(14, "英寻", "fm"), new UnitBean(15, "弗隆", "fur"), new UnitBean(16, "公里", "gongli"), new UnitBean(17, "里", "li"), new UnitBean(18, "丈", "zhang"), new UnitBean(19, "尺", "chi"), new UnitBean(20, "寸", "cun"), new UnitBean(21, "分", "fen"), new UnitBean(22, "厘", "li"), new UnitBean(23, "毫", "hao"), new UnitBean(24, "光年", "ly"), new UnitBean(25, "天文单位", "au"), new UnitBean(26, "月球距离", "ld"));
    /**
     * Nineteen area units, ids 0 to 18: metric units first, then imperial units, then Chinese
     * units, with square gongli appended last at id 18.
     */
    public static final ArrayList<UnitBean> areaUnits = CollectionsKt.arrayListOf(new UnitBean(0, "平方米", "m²"), new UnitBean(1, "平方千米", "km²"), new UnitBean(2, "公顷", "ha"), new UnitBean(3, "公亩", "are"), new UnitBean(4, "平方分米", "dm²"), new UnitBean(5, "平方厘米", "cm²"), new UnitBean(6, "平方毫米", "mm²"), new UnitBean(7, "平方微米", "μm²"), new UnitBean(8, "平方英寸", "in²"), new UnitBean(9, "平方竿", "rd²"), new UnitBean(10, "英亩", "acre"), new UnitBean(11, "平方英里", "mile²"), new UnitBean(12, "平方码", "yd²"), new UnitBean(13, "平方英尺", "ft²"), new UnitBean(14, "顷", "qing"), new UnitBean(15, "亩", "mu"), new UnitBean(16, "平方尺", "chi²"), new UnitBean(17, "平方寸", "cun²"), new UnitBean(18, "平方公里", "gongli²"));
    /**
     * Seventeen volume units, ids 0 to 16. The UK and US gallons and fluid ounces have separate
     * ids, 13 to 16.
     */
    public static final ArrayList<UnitBean> volumeUnits = CollectionsKt.arrayListOf(new UnitBean(0, "立方米", "m³"), new UnitBean(1, "立方分米", "dm³"), new UnitBean(2, "立方厘米", "cm³"), new UnitBean(3, "立方毫米", "mm³"), new UnitBean(4, "公石", "hl"), new UnitBean(5, "升", "l"), new UnitBean(6, "分升", "dl"), new UnitBean(7, "厘升", "cl"), new UnitBean(8, "毫升", "ml"), new UnitBean(9, "立方英尺", "ft³"), new UnitBean(10, "立方英寸", "in³"), new UnitBean(11, "立方码", "yd³"), new UnitBean(12, "亩英尺", "af³"), new UnitBean(13, "英制加仑", "uk gal"), new UnitBean(14, "美制加仑", "us gal"), new UnitBean(15, "英制液体盎司", "uk oz"), new UnitBean(16, "美制液体盎司", "us oz"));
    /**
     * Five temperature scales, ids 0 to 4, starting with Celsius at index 0.
     */
    public static final ArrayList<UnitBean> temperatureUnits = CollectionsKt.arrayListOf(new UnitBean(0, "摄氏度", "°C"), new UnitBean(1, "华氏度", "°F"), new UnitBean(2, "开尔文", "K"), new UnitBean(3, "兰氏度", "°R"), new UnitBean(4, "列氏度", "°Re"));
    /**
     * Ten speed units, ids 0 to 9; light speed and Mach are listed as units at ids 4 and 5.
     */
    public static final ArrayList<UnitBean> speedUnits = CollectionsKt.arrayListOf(new UnitBean(0, "米/秒", "m/s"), new UnitBean(1, "千米/小时", "km/h"), new UnitBean(2, "千米/分", "km/min"), new UnitBean(3, "千米/秒", "km/s"), new UnitBean(4, "光速", "c"), new UnitBean(5, "马赫", "Ma"), new UnitBean(6, "海里/小时", "kn"), new UnitBean(7, "英里/小时", "mph"), new UnitBean(8, "英尺/秒", "fps"), new UnitBean(9, "英寸/秒", "ips"));
    /**
     * Nine time units, ids 0 to 8. The millisecond, microsecond and picosecond follow the year at
     * ids 6 to 8, so list order does not follow size.
     */
    public static final ArrayList<UnitBean> timeUnits = CollectionsKt.arrayListOf(new UnitBean(0, "秒", "s"), new UnitBean(1, "分", "min"), new UnitBean(2, "小时", "h"), new UnitBean(3, "天", "day"), new UnitBean(4, "周", "wk"), new UnitBean(5, "年", "yr"), new UnitBean(6, "毫秒", "ms"), new UnitBean(7, "微秒", "μs"), new UnitBean(8, "皮秒", "ps"));
}
