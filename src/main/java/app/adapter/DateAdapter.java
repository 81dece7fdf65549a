/*
 * Converts java.util.Date values to and from ISO 8601 JSON strings via Iso8601Utils, mapping JSON
 * null to a null Date and back.
 */
package app.adapter;

import java.util.Date;

import app.reflect.JsonAdapter;
import app.reflect.JsonReader2;
import app.reflect.JsonWriter;

public final class DateAdapter extends JsonAdapter {
  public DateAdapter() {
  }

  @Override
  public void write(JsonWriter writer, Object value) {
    this.writeDate(writer, (Date)value);
  }

  @Override
  public synchronized Date read(JsonReader2 reader) {
    // Peek first so that a JSON null is consumed with nextNull rather than handed to the ISO
    // parser.
    if (reader.peek() == JsonReader2.Token.NULL) {
      return (Date)reader.nextNull();
    } else {
      return Iso8601Utils.parse(reader.nextString());
    }
  }

  public synchronized void writeDate(JsonWriter writer, Date val) {
    if (val == null) {
      writer.nullValue();
    } else {
      writer.value(Iso8601Utils.format(val));
    }
  }
}
