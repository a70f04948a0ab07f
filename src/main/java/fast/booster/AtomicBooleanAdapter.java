/*
 * Maps AtomicBoolean to and from a plain JSON boolean; the untyped read and write overrides
 * delegate to the typed methods, casting the value on write.
 */
package fast.booster;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

final class AtomicBooleanAdapter extends JsonTypeAdapter {

	public AtomicBoolean readAtomicBoolean(JsonReader reader) throws IOException {
		// No null check comes first, so a JSON null makes nextBoolean throw.
		return new AtomicBoolean(reader.nextBoolean());
	}

	@Override
	public void write(JsonWriter writer, Object value) throws IOException {
		writeAtomicBoolean(writer, (AtomicBoolean) value);
	}

	public void writeAtomicBoolean(JsonWriter writer, AtomicBoolean value) throws IOException {
		writer.value(value.get());
	}

	@Override
	public Object read(JsonReader reader) throws IOException {
		return readAtomicBoolean(reader);
	}
}
