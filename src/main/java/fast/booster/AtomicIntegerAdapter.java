/*
 * Maps AtomicInteger to and from a JSON number, with the untyped overrides delegating to the typed
 * methods.
 */
package fast.booster;

import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

final class AtomicIntegerAdapter extends JsonTypeAdapter {

	public AtomicInteger readAtomicInteger(JsonReader reader) throws IOException {
		try {
			// nextInt throws NumberFormatException for values like 1.5 or beyond int range;
			// wrapping it gives callers a JsonParseException instead.
			return new AtomicInteger(reader.nextInt());
		} catch (NumberFormatException e) {
			throw new JsonParseException(e);
		}
	}

	@Override
	public void write(JsonWriter writer, Object value) throws IOException {
		writeAtomicInteger(writer, (AtomicInteger) value);
	}

	public void writeAtomicInteger(JsonWriter writer, AtomicInteger value) throws IOException {
		writer.value(value.get());
	}

	@Override
	public Object read(JsonReader reader) throws IOException {
		return readAtomicInteger(reader);
	}
}
