/*
 * Carries the generic type List<Currency.DataDTO> so Gson can deserialize a JSON array into it.
 */
package ui.convert.unit.list.city.index.type;

import com.google.gson.reflect.TypeToken;
import com.quarevo.scan.zhenguang.ui.convert.bean.Currency;

import java.util.List;

public class CurrencyListType extends TypeToken<List<Currency.DataDTO>> {
}
