/*
 * Converts a numeric string between named units in eight categories and returns a BigDecimal. Each
 * conversion maps the source name to a base unit with one switch, then maps from that base unit to
 * the target name with a second switch. This keeps the case count at about two per unit instead of
 * one per pair of units. The convert entry point picks the category from an integer code, handling
 * three categories inline and passing five to the per-category methods. The conversion methods
 * read no fields of this object, so their result depends only on their arguments and on the Action
 * helpers they call.
 */
package ui.convert.unit;

import java.math.BigDecimal;

import app.util.Action;
import app.core.ui.common.convert.unit.*;

/**
 * Holds eight category objects, created in the constructor, next to the conversion logic. Unit
 * names are matched as exact strings, including full-width parentheses in the data-size names, so
 * a caller must pass names exactly as the case labels spell them.
 */
public final class UnitConverter {
    /**
     * Each field is final and public, assigned once in the constructor, so every reader of a given
     * converter sees the same category instances.
     */
    public final LengthUnits length;
    public final AreaUnits area;
    public final VolumeUnits volume;
    public final TemperatureUnits temperature;
    public final SpeedUnits speed;
    public final TimeUnits time;
    public final WeightUnits mass;
    public final StorageUnits dataSize;

    /**
     * Builds one fresh instance of each category type per converter; no argument is needed and no
     * conversion state is set up here.
     */
    public UnitConverter() {
        this.length = new LengthUnits();
        this.area = new AreaUnits();
        this.volume = new VolumeUnits();
        this.temperature = new TemperatureUnits();
        this.speed = new SpeedUnits();
        this.time = new TimeUnits();
        this.mass = new WeightUnits();
        this.dataSize = new StorageUnits();
    }

    // Converts through kilograms: item1 -> kilograms -> item2
    public final BigDecimal convertMass(String item1, String item2, String value) {
        // ZERO is the fallback when item1 matches no case: the first switch leaves temp at zero,
        // so an unknown source name yields a zero result rather than an exception.
        BigDecimal temp = BigDecimal.ZERO;
        // Identical names skip both switches, so the result is exactly new BigDecimal(value), with
        // its original scale and no rounding. This path also returns a number when the name is not
        // a known unit at all.
        if (item1.equals(item2)) {
            // new BigDecimal throws NumberFormatException if value is not a decimal string;
            // item1.equals on the line above throws NullPointerException if item1 is null.
            return new BigDecimal(value);
        }
        // Every case pairs one constant with an operation here and the opposite operation with the
        // same constant in the second switch. Adding a unit therefore needs matching entries in
        // both switches. Divisions pass scale 24 and rounding mode 4, the same arguments the
        // direct BigDecimal.divide calls in convertTemperature use, where 4 is HALF_UP.
        switch (item1) {
            case "两":
                temp = Action.div("20", new BigDecimal(value), 24, 4);
                break;
            case "克":
                temp = Action.div("1000", new BigDecimal(value), 24, 4);
                break;
            case "吨":
                temp = Action.mul("1000", new BigDecimal(value));
                break;
            case "担":
                temp = Action.mul("50", new BigDecimal(value));
                break;
            case "斤":
                temp = Action.div("2", new BigDecimal(value), 24, 4);
                break;
            case "磅":
                temp = Action.div("2.2046226", new BigDecimal(value), 24, 4);
                break;
            case "钱":
                temp = Action.div("200", new BigDecimal(value), 24, 4);
                break;
            case "克拉":
                temp = Action.div("5000", new BigDecimal(value), 24, 4);
                break;
            case "公担":
                temp = Action.mul("100", new BigDecimal(value));
                break;
            // "千克" is the base unit, so it is taken as is. It has no case in the second switch, so
            // a kilogram target falls to default and gets temp unchanged.
            case "千克":
                temp = new BigDecimal(value);
                break;
            case "微克":
                temp = Action.div("1000000000", new BigDecimal(value), 24, 4);
                break;
            case "打兰":
                temp = Action.div("564.3833912", new BigDecimal(value), 24, 4);
                break;
            case "格令":
                temp = Action.div("15432.3583529", new BigDecimal(value), 24, 4);
                break;
            case "毫克":
                temp = Action.div("1000000", new BigDecimal(value), 24, 4);
                break;
            case "盎司":
                temp = Action.div("35.2739619", new BigDecimal(value), 24, 4);
                break;
            case "短吨":
                temp = Action.mul("907.18474", new BigDecimal(value));
                break;
            case "美担":
                temp = Action.mul("45.359237", new BigDecimal(value));
                break;
            case "英担":
                temp = Action.mul("50.8023454", new BigDecimal(value));
                break;
            case "英石":
                temp = Action.mul("6.3502932", new BigDecimal(value));
                break;
            case "长吨":
                temp = Action.mul("1016.0469088", new BigDecimal(value));
                break;
            // An unmatched source name leaves temp at ZERO, and every later multiply or divide of
            // zero stays zero.
            default:
                break;
        }
        // Reverses stage one using the target's constant. A target name with no case, including
        // the base unit itself, returns the kilogram value as it stands.
        switch (item2) {
            case "两":
                temp = Action.mul("20", temp);
                break;
            case "克":
                temp = Action.mul("1000", temp);
                break;
            case "吨":
                temp = Action.div("1000", temp, 24, 4);
                break;
            case "担":
                temp = Action.div("50", temp, 24, 4);
                break;
            case "斤":
                temp = Action.mul("2", temp);
                break;
            case "磅":
                temp = Action.mul("2.2046226", temp);
                break;
            case "钱":
                temp = Action.mul("200", temp);
                break;
            case "克拉":
                temp = Action.mul("5000", temp);
                break;
            case "公担":
                temp = Action.div("100", temp, 24, 4);
                break;
            case "微克":
                temp = Action.mul("1000000000", temp);
                break;
            case "打兰":
                temp = Action.mul("564.3833912", temp);
                break;
            case "格令":
                temp = Action.mul("15432.3583529", temp);
                break;
            case "毫克":
                temp = Action.mul("1000000", temp);
                break;
            case "盎司":
                temp = Action.mul("35.2739619", temp);
                break;
            case "短吨":
                temp = Action.div("907.18474", temp, 24, 4);
                break;
            case "美担":
                temp = Action.div("45.359237", temp, 24, 4);
                break;
            case "英担":
                temp = Action.div("50.8023454", temp, 24, 4);
                break;
            case "英石":
                temp = Action.div("6.3502932", temp, 24, 4);
                break;
            case "长吨":
                temp = Action.div("1016.0469088", temp, 24, 4);
                break;
            default:
                break;
        }
        // The scale of the result depends on the path taken. Any division step gives a scale-24
        // quotient, while a multiply-only path keeps the scale produced by the multiplications.
        return temp;
    }

    // Converts through metres per second
    public final BigDecimal convertSpeed(String item1, String item2, String value) {
        BigDecimal temp = BigDecimal.ZERO;
        if (item1.equals(item2)) {
            return new BigDecimal(value);
        }
        // Source constants express each unit in metres per second. Units given per hour or per
        // minute use factors such as 3.6 and 0.06, applied opposite to the factors for units given
        // per second.
        switch (item1) {
            case "千米/小时":
                temp = Action.div("3.6", new BigDecimal(value), 24, 4);
                break;
            case "光速":
                temp = Action.mul("299792458", new BigDecimal(value));
                break;
            case "马赫":
                temp = Action.mul("340.3", new BigDecimal(value));
                break;
            // Base unit, passed through unchanged. It is left out of the second switch on purpose
            // so that a metres-per-second target ends at default.
            case "米/秒":
                temp = new BigDecimal(value);
                break;
            case "千米/分":
                temp = Action.div("0.06", new BigDecimal(value), 24, 4);
                break;
            case "千米/秒":
                temp = Action.mul("1000", new BigDecimal(value));
                break;
            case "英寸/秒":
                temp = Action.mul("0.0254", new BigDecimal(value));
                break;
            case "英尺/秒":
                temp = Action.mul("0.3048", new BigDecimal(value));
                break;
            case "海里/小时":
                temp = Action.mul("0.514444", new BigDecimal(value));
                break;
            case "英里/小时":
                temp = Action.mul("0.44704", new BigDecimal(value));
                break;
            // An unknown source name leaves temp at ZERO.
            default:
                break;
        }
        // Each target case applies the inverse of its source entry with the same literal. For
        // example, "千米/秒" is multiplied by 1000 on the way in and divided by 1000 on the way out.
        switch (item2) {
            case "千米/小时":
                temp = Action.mul("3.6", temp);
                break;
            case "光速":
                temp = Action.div("299792458", temp, 24, 4);
                break;
            case "马赫":
                temp = Action.div("340.3", temp, 24, 4);
                break;
            case "千米/分":
                temp = Action.mul("0.06", temp);
                break;
            case "千米/秒":
                temp = Action.div("1000", temp, 24, 4);
                break;
            case "英寸/秒":
                temp = Action.div("0.0254", temp, 24, 4);
                break;
            case "英尺/秒":
                temp = Action.div("0.3048", temp, 24, 4);
                break;
            case "海里/小时":
                temp = Action.div("0.514444", temp, 24, 4);
                break;
            case "英里/小时":
                temp = Action.div("0.44704", temp, 24, 4);
                break;
            default:
                break;
        }
        return temp;
    }

    // Converts through kelvin
    public final BigDecimal convertTemperature(String item1, String item2, String value) {
        BigDecimal temp = BigDecimal.ZERO;
        if (item1.equals(item2)) {
            return new BigDecimal(value);
        }
        // Converts the source reading to kelvin. Every division here uses scale 24 with rounding
        // mode 4 (HALF_UP), so a result that is a repeating fraction is cut at 24 decimal places.
        switch (item1) {
            // This scale has no offset from kelvin, only the ratio 5/9. Multiplying before
            // dividing keeps the single rounding step last; for example, 491.67 becomes 2458.35,
            // then 273.15 at scale 24.
            case "兰氏度":
                temp = new BigDecimal(value).multiply(new BigDecimal("5")).divide(new BigDecimal("9"), 24, 4);
                break;
            case "列氏度":
                // Scales by 1.25 and then shifts by 273.15. For example, 80 becomes 100 and then
                // 373.15 kelvin.
                temp = new BigDecimal(value).multiply(new BigDecimal("1.25")).add(new BigDecimal("273.15"));
                break;
            case "华氏度":
                // The offset 459.67 is added before scaling. Worked case: 32 gives 491.67, then
                // 2458.35, then 273.15 after the divide by 9.
                temp = new BigDecimal(value).add(new BigDecimal("459.67")).multiply(new BigDecimal("5"))
                        .divide(new BigDecimal("9"), 24, 4);
                break;
            case "开尔文":
                temp = new BigDecimal(value);
                break;
            case "摄氏度":
                temp = new BigDecimal(value).add(new BigDecimal("273.15"));
                break;
            default:
                break;
        }
        // Reverses the source step from kelvin. Each branch mirrors its source formula with the
        // operations undone in the reverse order.
        switch (item2) {
            case "兰氏度":
                // Same ratio inverted, 9/5: 273.15 kelvin becomes 2458.35, then 491.67.
                temp = temp.multiply(new BigDecimal("9")).divide(new BigDecimal("5"), 24, 4);
                break;
            case "列氏度":
                // The offset is removed before dividing by 1.25, the reverse of the source order.
                // Reversing that order would scale the 273.15 offset as well and give a wrong
                // reading.
                temp = temp.subtract(new BigDecimal("273.15")).divide(new BigDecimal("1.25"), 24, 4);
                break;
            case "华氏度":
                // Scales first, then subtracts the offset. Worked case from 0 "摄氏度": 273.15
                // kelvin, times 9 gives 2458.35, divided by 5 gives 491.67, minus 459.67 gives 32
                // at scale 24.
                temp = temp.multiply(new BigDecimal("9")).divide(new BigDecimal("5"), 24, 4)
                        .subtract(new BigDecimal("459.67"));
                break;
            case "摄氏度":
                // Only the offset applies. A "摄氏度" to "摄氏度" call never gets here, because the
                // equal-name check has already returned.
                temp = temp.subtract(new BigDecimal("273.15"));
                break;
            default:
                break;
        }
        // The result may carry scale 24 even when it is a whole number, as in the 32 example
        // above, so callers that display it may need to strip trailing zeros.
        return temp;
    }

    // Converts through cubic metres
    public final BigDecimal convertVolume(String item1, String item2, String value) {
        BigDecimal temp = BigDecimal.ZERO;
        if (item1.equals(item2)) {
            return new BigDecimal(value);
        }
        switch (item1) {
            // Two names share one case by fall-through because they denote the same factor. Both
            // must stay together in each switch, or one name would silently fall to default.
            case "升":
            case "立方分米":
                temp = Action.div("1000", new BigDecimal(value), 24, 4);
                break;
            case "分升":
                temp = Action.div("10000", new BigDecimal(value), 24, 4);
                break;
            case "公石":
                temp = Action.div("10", new BigDecimal(value), 24, 4);
                break;
            case "厘升":
                temp = Action.div("100000", new BigDecimal(value), 24, 4);
                break;
            case "毫升":
            case "立方厘米":
                temp = Action.div("1000000", new BigDecimal(value), 24, 4);
                break;
            case "亩英尺":
                // One of the few source units larger than the base, so it is multiplied here and
                // divided in the second switch.
                temp = Action.mul("1234", new BigDecimal(value));
                break;
            case "立方码":
                temp = Action.div("1.3079528", new BigDecimal(value), 24, 4);
                break;
            case "立方米":
                temp = new BigDecimal(value);
                break;
            case "英制液体盎司":
                temp = Action.div("35195.0797279", new BigDecimal(value), 24, 4);
                break;
            case "立方毫米":
                temp = Action.div("1000000000", new BigDecimal(value), 24, 4);
                break;
            case "立方英寸":
                temp = Action.div("61023.8445022", new BigDecimal(value), 24, 4);
                break;
            case "立方英尺":
                temp = Action.div("35.3147248", new BigDecimal(value), 24, 4);
                break;
            case "美制加仑":
                temp = Action.div("264.1720524", new BigDecimal(value), 24, 4);
                break;
            case "英制加仑":
                temp = Action.div("219.9691573", new BigDecimal(value), 24, 4);
                break;
            case "美制液体盎司":
                temp = Action.div("33814.0227018", new BigDecimal(value), 24, 4);
                break;
            // An unknown source name leaves temp at ZERO.
            default:
                break;
        }
        // Mirrors the source switch with inverse operations. "立方米" has no case here, so a
        // cubic-metre target returns temp unchanged.
        switch (item2) {
            case "升":
            case "立方分米":
                temp = Action.mul("1000", temp);
                break;
            case "分升":
                temp = Action.mul("10000", temp);
                break;
            case "公石":
                temp = Action.mul("10", temp);
                break;
            case "厘升":
                temp = Action.mul("100000", temp);
                break;
            case "毫升":
            case "立方厘米":
                temp = Action.mul("1000000", temp);
                break;
            case "亩英尺":
                temp = Action.div("1234", temp, 24, 4);
                break;
            case "立方码":
                temp = Action.mul("1.3079528", temp);
                break;
            case "英制液体盎司":
                temp = Action.mul("35195.0797279", temp);
                break;
            case "立方毫米":
                temp = Action.mul("1000000000", temp);
                break;
            case "立方英寸":
                temp = Action.mul("61023.8445022", temp);
                break;
            case "立方英尺":
                temp = Action.mul("35.3147248", temp);
                break;
            case "美制加仑":
                temp = Action.mul("264.1720524", temp);
                break;
            case "英制加仑":
                temp = Action.mul("219.9691573", temp);
                break;
            case "美制液体盎司":
                temp = Action.mul("33814.0227018", temp);
                break;
            default:
                break;
        }
        return temp;
    }

    // The type selects the unit category; unknown types give null
    public final BigDecimal convert(int type, String fromName, String toName, String value) {
        BigDecimal temp;
        switch (type) {
            // Data size, with bytes as the base. The inline blocks follow the same two-switch
            // contract as the standalone methods.
            case 4:
                // Data size, through bytes
                temp = BigDecimal.ZERO;
                // The block uses break, not return, because this switch assigns temp and the
                // single return sits at the end. Falling out of the inner if would run both unit
                // switches on equal names.
                if (fromName.equals(toName)) {
                    temp = new BigDecimal(value);
                    break;
                }
                // The byte factors are powers of 1024: 1024, 1048576 = 1024², 1073741824 = 1024³,
                // 1099511627776 = 1024⁴ and 1125899906842624 = 1024⁵.
                switch (fromName) {
                    case "兆字节（MB）":
                        temp = Action.mul("1048576", new BigDecimal(value));
                        break;
                    case "千字节（KB）":
                        temp = Action.mul("1024", new BigDecimal(value));
                        break;
                    case "拍字节（PB）":
                        temp = Action.mul("1125899906842624", new BigDecimal(value));
                        break;
                    case "千兆字节（GB）":
                        temp = Action.mul("1073741824", new BigDecimal(value));
                        break;
                    case "太字节（TB）":
                        temp = Action.mul("1099511627776", new BigDecimal(value));
                        break;
                    case "字节（BYTE）":
                        temp = new BigDecimal(value);
                        break;
                    case "比特（BIT）":
                        // One bit is 0.125 byte. For example, 8192 bits become 1024 bytes, and a
                        // "千字节（KB）" target then applies the 1024 factor in the opposite direction
                        // to give 1.
                        temp = Action.mul("0.125", new BigDecimal(value));
                        break;
                    default:
                        break;
                }
                // The output side reverses the source factor. "字节（BYTE）" has no case here, so a
                // byte target keeps temp as computed.
                switch (toName) {
                    case "兆字节（MB）":
                        temp = Action.div("1048576", temp, 24, 4);
                        break;
                    case "千字节（KB）":
                        temp = Action.div("1024", temp, 24, 4);
                        break;
                    case "拍字节（PB）":
                        temp = Action.div("1125899906842624", temp, 24, 4);
                        break;
                    case "千兆字节（GB）":
                        temp = Action.div("1073741824", temp, 24, 4);
                        break;
                    case "太字节（TB）":
                        temp = Action.div("1099511627776", temp, 24, 4);
                        break;
                    case "比特（BIT）":
                        // Bits are the one target multiplied rather than divided, because a bit is
                        // smaller than the base unit.
                        temp = Action.mul("8", temp);
                        break;
                    default:
                        break;
                }
                break;
            // Length, with metres as the base. Traditional units whose factor involves thirds are
            // computed with an explicit multiply and then divide.
            case 6:
                // Length, through metres
                temp = BigDecimal.ZERO;
                if (fromName.equals(toName)) {
                    temp = new BigDecimal(value);
                    break;
                }
                switch (fromName) {
                    case "丈":
                        // Computes value × 10 / 3. The division rounds at 24 places, so 1 "丈"
                        // becomes 3.333333333333333333333333 m. Converting that to "尺" multiplies
                        // by 3 and gives 9.999999999999999999999999, not exactly 10.
                        temp = new BigDecimal(value).multiply(new BigDecimal("10")).divide(new BigDecimal("3"), 24, 4);
                        break;
                    case "丝":
                        temp = Action.div("100000", new BigDecimal(value), 24, 4);
                        break;
                    case "分":
                        // Each third-based unit multiplies by its power of ten first and divides
                        // by 3 last, so rounding happens once per source value. On the output
                        // side, the exact inverse factor (300, 3000, 30 and so on) needs no
                        // division.
                        temp = new BigDecimal(value).multiply(new BigDecimal("0.01")).divide(new BigDecimal("3"), 24, 4);
                        break;
                    case "厘":
                        temp = new BigDecimal(value).multiply(new BigDecimal("0.001")).divide(new BigDecimal("3"), 24, 4);
                        break;
                    case "寸":
                        temp = new BigDecimal(value).multiply(new BigDecimal("0.1")).divide(new BigDecimal("3"), 24, 4);
                        break;
                    case "尺":
                        temp = new BigDecimal(value).multiply(new BigDecimal("1")).divide(new BigDecimal("3"), 24, 4);
                        break;
                    case "毫":
                        temp = new BigDecimal(value).multiply(new BigDecimal("0.0001")).divide(new BigDecimal("3"), 24, 4);
                        break;
                    // Imperial units here use short decimal literals (1.09361, 39.3701, 3.28084,
                    // 0.000621371). These are applied in the opposite direction on output, so
                    // round trips land close to the start but not always exactly on it.
                    case "码":
                        temp = Action.div("1.09361", new BigDecimal(value), 24, 4);
                        break;
                    case "米":
                        temp = new BigDecimal(value);
                        break;
                    case "里":
                        temp = Action.mul("500", new BigDecimal(value));
                        break;
                    case "光年":
                        // Very large multipliers stay exact because BigDecimal has no fixed
                        // magnitude limit. Only the division on the output side rounds.
                        temp = Action.mul("9460730472580808", new BigDecimal(value));
                        break;
                    case "分米":
                        temp = Action.div("10", new BigDecimal(value), 24, 4);
                        break;
                    case "公里":
                    case "千米":
                        temp = Action.mul("1000", new BigDecimal(value));
                        break;
                    case "厘米":
                        temp = Action.div("100", new BigDecimal(value), 24, 4);
                        break;
                    case "微米":
                        temp = Action.div("1000000", new BigDecimal(value), 24, 4);
                        break;
                    case "弗隆":
                        temp = Action.mul("201.168", new BigDecimal(value));
                        break;
                    case "毫米":
                        temp = Action.div("1000", new BigDecimal(value), 24, 4);
                        break;
                    case "海里":
                        temp = Action.mul("1852", new BigDecimal(value));
                        break;
                    case "皮米":
                        temp = Action.div("1000000000000", new BigDecimal(value), 24, 4);
                        break;
                    case "纳米":
                        temp = Action.div("1000000000", new BigDecimal(value), 24, 4);
                        break;
                    case "英寸":
                        temp = Action.div("39.3701", new BigDecimal(value), 24, 4);
                        break;
                    case "英寻":
                        temp = Action.mul("1.8288", new BigDecimal(value));
                        break;
                    case "英尺":
                        temp = Action.div("3.28084", new BigDecimal(value), 24, 4);
                        break;
                    case "英里":
                        temp = Action.div("0.000621371", new BigDecimal(value), 24, 4);
                        break;
                    case "天文单位":
                        temp = Action.mul("149600000000", new BigDecimal(value));
                        break;
                    case "月球距离":
                        temp = Action.mul("384401010", new BigDecimal(value));
                        break;
                    // An unknown source name leaves temp at ZERO.
                    default:
                        break;
                }
                // "米" has no case here, so a metre target falls through with the base value
                // unchanged.
                switch (toName) {
                    case "丈":
                        // The multiplier 0.3 is the exact inverse of the source step × 10 / 3, so
                        // this output side needs no division.
                        temp = Action.mul("0.3", temp);
                        break;
                    case "丝":
                        temp = Action.mul("100000", temp);
                        break;
                    case "分":
                        temp = Action.mul("300", temp);
                        break;
                    case "厘":
                        temp = Action.mul("3000", temp);
                        break;
                    case "寸":
                        temp = Action.mul("30", temp);
                        break;
                    case "尺":
                        temp = Action.mul("3", temp);
                        break;
                    case "毫":
                        temp = Action.mul("30000", temp);
                        break;
                    case "码":
                        temp = Action.mul("1.09361", temp);
                        break;
                    case "里":
                        temp = Action.div("500", temp, 24, 4);
                        break;
                    case "光年":
                        temp = Action.div("9460730472580808", temp, 24, 4);
                        break;
                    case "分米":
                        temp = Action.mul("10", temp);
                        break;
                    case "公里":
                    case "千米":
                        temp = Action.div("1000", temp, 24, 4);
                        break;
                    case "厘米":
                        temp = Action.mul("100", temp);
                        break;
                    case "微米":
                        temp = Action.mul("1000000", temp);
                        break;
                    case "弗隆":
                        temp = Action.div("201.168", temp, 24, 4);
                        break;
                    case "毫米":
                        temp = Action.mul("1000", temp);
                        break;
                    case "海里":
                        temp = Action.div("1852", temp, 24, 4);
                        break;
                    case "皮米":
                        temp = Action.mul("1000000000000", temp);
                        break;
                    case "纳米":
                        temp = Action.mul("1000000000", temp);
                        break;
                    case "英寸":
                        temp = Action.mul("39.3701", temp);
                        break;
                    case "英寻":
                        temp = Action.div("1.8288", temp, 24, 4);
                        break;
                    case "英尺":
                        temp = Action.mul("3.28084", temp);
                        break;
                    case "英里":
                        temp = Action.mul("0.000621371", temp);
                        break;
                    case "天文单位":
                        temp = Action.div("149600000000", temp, 24, 4);
                        break;
                    case "月球距离":
                        temp = Action.div("384401010", temp, 24, 4);
                        break;
                    default:
                        break;
                }
                break;
            // Area, with square metres as the base.
            case 7:
                // Area, through square metres
                temp = BigDecimal.ZERO;
                if (fromName.equals(toName)) {
                    temp = new BigDecimal(value);
                    break;
                }
                switch (fromName) {
                    case "亩":
                        // The constants for these two units are decimals rounded at seven places.
                        // Conversions between them and exact metric units therefore carry that
                        // truncation as well as the scale-24 rounding.
                        temp = Action.mul("666.6666667", new BigDecimal(value));
                        break;
                    case "顷":
                        temp = Action.mul("66666.6666667", new BigDecimal(value));
                        break;
                    case "公亩":
                        temp = Action.mul("100", new BigDecimal(value));
                        break;
                    case "公顷":
                        temp = Action.mul("10000", new BigDecimal(value));
                        break;
                    case "英亩":
                        temp = Action.mul("4046.8564224", new BigDecimal(value));
                        break;
                    case "平方寸":
                        temp = Action.div("900", new BigDecimal(value), 24, 4);
                        break;
                    case "平方尺":
                        temp = Action.div("9", new BigDecimal(value), 24, 4);
                        break;
                    case "平方码":
                        temp = Action.div("1.19599", new BigDecimal(value), 24, 4);
                        break;
                    case "平方竿":
                        temp = Action.mul("25.2928526", new BigDecimal(value));
                        break;
                    case "平方米":
                        temp = new BigDecimal(value);
                        break;
                    case "平方分米":
                        temp = Action.div("100", new BigDecimal(value), 24, 4);
                        break;
                    // These two names share a factor of 1,000,000 by fall-through and must be kept
                    // paired in both switches.
                    case "平方公里":
                    case "平方千米":
                        temp = Action.mul("1000000", new BigDecimal(value));
                        break;
                    case "平方厘米":
                        temp = Action.div("10000", new BigDecimal(value), 24, 4);
                        break;
                    case "平方微米":
                        temp = Action.div("1000000000000", new BigDecimal(value), 24, 4);
                        break;
                    case "平方毫米":
                        temp = Action.div("1000000", new BigDecimal(value), 24, 4);
                        break;
                    case "平方英寸":
                        temp = Action.div("1550.0031", new BigDecimal(value), 24, 4);
                        break;
                    case "平方英尺":
                        temp = Action.div("10.7639104", new BigDecimal(value), 24, 4);
                        break;
                    case "平方英里":
                        temp = Action.mul("2589988.110336", new BigDecimal(value));
                        break;
                    // An unknown source name leaves temp at ZERO.
                    default:
                        break;
                }
                // Each target reverses its source constant. "平方米" is absent, so a square-metre
                // target returns the base value.
                switch (toName) {
                    case "亩":
                        temp = Action.div("666.6666667", temp, 24, 4);
                        break;
                    case "顷":
                        temp = Action.div("66666.6666667", temp, 24, 4);
                        break;
                    case "公亩":
                        temp = Action.div("100", temp, 24, 4);
                        break;
                    case "公顷":
                        temp = Action.div("10000", temp, 24, 4);
                        break;
                    case "英亩":
                        temp = Action.div("4046.8564224", temp, 24, 4);
                        break;
                    case "平方寸":
                        temp = Action.mul("900", temp);
                        break;
                    case "平方尺":
                        temp = Action.mul("9", temp);
                        break;
                    case "平方码":
                        temp = Action.mul("1.19599", temp);
                        break;
                    case "平方竿":
                        temp = Action.div("25.2928526", temp, 24, 4);
                        break;
                    case "平方分米":
                        temp = Action.mul("100", temp);
                        break;
                    case "平方公里":
                    case "平方千米":
                        temp = Action.div("1000000", temp, 24, 4);
                        break;
                    case "平方厘米":
                        temp = Action.mul("10000", temp);
                        break;
                    case "平方微米":
                        temp = Action.mul("1000000000000", temp);
                        break;
                    case "平方毫米":
                        temp = Action.mul("1000000", temp);
                        break;
                    case "平方英寸":
                        temp = Action.mul("1550.0031", temp);
                        break;
                    case "平方英尺":
                        temp = Action.mul("10.7639104", temp);
                        break;
                    case "平方英里":
                        temp = Action.div("2589988.110336", temp, 24, 4);
                        break;
                    default:
                        break;
                }
                break;
            case 8:
                // Codes 8 to 12 hand the names and value through unchanged, so these branches
                // share the delegate's rules: equal names return the parsed value and unknown
                // names behave as each method's defaults do.
                temp = convertVolume(fromName, toName, value);
                break;
            case 9:
                temp = convertTemperature(fromName, toName, value);
                break;
            case 10:
                temp = convertSpeed(fromName, toName, value);
                break;
            case 11:
                temp = convertTime(fromName, toName, value);
                break;
            case 12:
                temp = convertMass(fromName, toName, value);
                break;
            default:
                // Null signals an unsupported category code, while an unknown unit name inside a
                // supported code yields zero or the base value instead. A caller therefore has two
                // different not-found signals to handle.
                temp = null;
                break;
        }
        return temp;
    }

    // Converts through seconds
    public final BigDecimal convertTime(String item1, String item2, String value) {
        BigDecimal temp = BigDecimal.ZERO;
        if (item1.equals(item2)) {
            return new BigDecimal(value);
        }
        // Larger units multiply into seconds and sub-second units divide. For example, 2 "小时"
        // becomes 7200 s, and a "分" target then brings that back down by the factor 60 to give
        // 120.
        switch (item1) {
            case "分":
                temp = Action.mul("60", new BigDecimal(value));
                break;
            case "周":
                temp = Action.mul("604800", new BigDecimal(value));
                break;
            case "天":
                temp = Action.mul("86400", new BigDecimal(value));
                break;
            case "年":
                temp = Action.mul("31536000", new BigDecimal(value));
                break;
            case "秒":
                temp = new BigDecimal(value);
                break;
            case "小时":
                temp = Action.mul("3600", new BigDecimal(value));
                break;
            case "微秒":
                temp = Action.div("1000000", new BigDecimal(value), 24, 4);
                break;
            case "毫秒":
                temp = Action.div("1000", new BigDecimal(value), 24, 4);
                break;
            case "皮秒":
                temp = Action.div("1000000000000", new BigDecimal(value), 24, 4);
                break;
            // An unknown source name leaves temp at ZERO.
            default:
                break;
        }
        // Mirrors the source factors in reverse. "秒" has no case here, so a seconds target returns
        // temp unchanged.
        switch (item2) {
            case "分":
                temp = Action.div("60", temp, 24, 4);
                break;
            case "周":
                temp = Action.div("604800", temp, 24, 4);
                break;
            case "天":
                temp = Action.div("86400", temp, 24, 4);
                break;
            case "年":
                temp = Action.div("31536000", temp, 24, 4);
                break;
            case "小时":
                temp = Action.div("3600", temp, 24, 4);
                break;
            case "微秒":
                temp = Action.mul("1000000", temp);
                break;
            case "毫秒":
                temp = Action.mul("1000", temp);
                break;
            case "皮秒":
                temp = Action.mul("1000000000000", temp);
                break;
            default:
                break;
        }
        // Divisions give scale-24 quotients, so a whole-number result such as 120 can come back
        // with 24 trailing zeros.
        return temp;
    }
}
