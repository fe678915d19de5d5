/*
 * Room type converter for the msg table's bosom_friend column: the bosom-friend data is kept as
 * its JSON text.
 */
package oh;

import androidx.room.TypeConverter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class Converter {

  @TypeConverter
  public String toColumnValue(JsonObject value) {
    return value == null ? null : value.toString();
  }

  @TypeConverter
  public JsonObject fromColumnValue(String value) {
    if (value == null || value.isEmpty()) {
      return null;
    }
    try {
      return JsonParser.parseString(value).getAsJsonObject();
    } catch (RuntimeException e) {
      return null;
    }
  }
}
