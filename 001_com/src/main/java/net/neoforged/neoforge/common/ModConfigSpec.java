/*
 * Keeps a list of typed config entries, built by Builder, and syncs them with a text file of
 * [section] headers and key = value lines. Builder's push and pop stack gives each entry its
 * dotted section path, and a pending comment attaches to the next defined entry only. The
 * IntValue, DoubleValue and BooleanValue objects Builder returns are the ones the spec later
 * updates, so load() changes what their get() returns. isCorrect and correct apply the same
 * acceptance rules to a night-config Config addressed by dotted paths.
 */
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.electronwill.nightconfig.core.Config;

public class ModConfigSpec {
	/**
	 * Kept in definition order, which is also the order save writes them in.
	 */
	private final List<Entry<?>> entries;

	private ModConfigSpec(List<Entry<?>> entries) {
		this.entries = entries;
	}

	/**
	 * A missing file leaves every default in place, and the file is then written out. An unreadable
	 * file is left as it is, and the failure is thrown.
	 */
	public void load(Path path) {
		Map<String, String> values = new LinkedHashMap<>();
		if (Files.exists(path)) {
			try {
				// Section names prefix the keys, so 'range = 8' under '[magnet]' is stored as
				// 'magnet.range'.
				String currentSection = "";
				for (String rawLine : Files.readAllLines(path, StandardCharsets.UTF_8)) {
					String line = rawLine.trim();
					if (line.isEmpty() || line.startsWith("#")) {
						continue;
					}
					if (line.startsWith("[") && line.endsWith("]")) {
						currentSection = line.substring(1, line.length() - 1).trim();
						continue;
					}

					// Only the first '=' splits the line, so 'a = b = c' gives key 'a' and value
					// 'b = c'; lines without '=' are skipped, and a repeated key keeps its last
					// value.
					int equals = line.indexOf('=');
					if (equals < 0) {
						continue;
					}

					String key = line.substring(0, equals).trim();
					String value = line.substring(equals + 1).trim();
					if (!currentSection.isEmpty()) {
						key = currentSection + "." + key;
					}
					values.put(key, value);
				}
			} catch (IOException exception) {
				throw new UncheckedIOException(exception);
			}
		}

		// Entries missing from the file keep their current value; tryLoad leaves a value unchanged
		// when its text does not parse or falls outside the range.
		for (Entry<?> entry : entries) {
			String raw = values.get(entry.fullPath());
			if (raw == null) {
				continue;
			}
			entry.tryLoad(raw);
		}

		// Rewriting the file fills in missing entries and replaces rejected text with the value
		// actually in use.
		save(path);
	}

	public void save(Path path) {
		try {
			// An IOException here or on writing is swallowed, so a failed save still lets load()
			// return normally.
			Files.createDirectories(path.getParent());
			StringBuilder out = new StringBuilder();
			String currentSection = null;
			for (Entry<?> entry : entries) {
				String section = entry.sectionPath();
				// A new header, preceded by a blank line, is written only when the section differs
				// from the previous entry's; a root entry after a section gets "[]", read back as the
				// root.
				if (!Objects.equals(currentSection, section)) {
					if (out.length() > 0) {
						out.append('\n');
					}
					// The first group gets no header when it is the root, since currentSection is
					// still null; non-consecutive entries of one section get a repeated header,
					// which load() reads back under the same keys.
					if (!section.isEmpty() || currentSection != null) {
						out.append('[').append(section).append(']').append('\n');
					}
					currentSection = section;
				}

				if (!entry.comment().isEmpty()) {
					out.append("# ").append(entry.comment()).append('\n');
				}

				// Values are written unquoted; a DoubleValue holding 2 is written as '2.0', which
				// parses back to the same value.
				out.append(entry.key()).append(" = ").append(entry.serialize()).append('\n');
			}

			Files.writeString(path, out.toString(), StandardCharsets.UTF_8);
		} catch (IOException ignored) {
		}
	}

	/**
	 * True when the config holds an accepted value for every entry, under its dotted path.
	 */
	public boolean isCorrect(Config config) {
		for (Entry<?> entry : entries) {
			// night-config splits the path on dots, so 'magnet.range' is looked up as a nested
			// value; toString lets an Integer 5 pass for a double entry, since '5' parses as a
			// double.
			Object value = config.get(entry.fullPath());
			if (value == null || !entry.accepts(value.toString())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Sets each missing or rejected entry of the config to the entry's current value, which is the
	 * default until a file was loaded. Returns how many entries were set.
	 */
	public int correct(Config config) {
		int corrected = 0;
		for (Entry<?> entry : entries) {
			Object value = config.get(entry.fullPath());
			if (value == null || !entry.accepts(value.toString())) {
				// The stored object is the entry's Integer, Double or Boolean, not a string.
				config.set(entry.fullPath(), entry.current());
				corrected++;
			}
		}
		return corrected;
	}

	public static class Builder {
		private final List<Entry<?>> entries = new ArrayList<>();
		private final Deque<String> sectionStack = new ArrayDeque<>();
		private String pendingComment = "";

		/**
		 * Several strings are joined with spaces; null or no argument clears the pending comment.
		 */
		public Builder comment(String... comments) {
			if (comments == null || comments.length == 0) {
				pendingComment = "";
			} else {
				pendingComment = String.join(" ", comments).trim();
			}
			return this;
		}

		/**
		 * The key is accepted and discarded, so it has no effect on the spec.
		 */
		public Builder translation(String key) {
			return this;
		}

		public Builder push(String section) {
			sectionStack.addLast(section);
			return this;
		}

		/**
		 * Popping an empty stack does nothing, so extra pops leave later entries at the root.
		 */
		public Builder pop() {
			if (!sectionStack.isEmpty()) {
				sectionStack.removeLast();
			}
			return this;
		}

		public IntValue defineInRange(String key, int defaultValue, int min, int max) {
			IntValue value = new IntValue(defaultValue, min, max);
			entries.add(new Entry<>(sectionPath(), key, pendingComment, value));
			// Clearing after use makes a comment apply to just this entry.
			pendingComment = "";
			return value;
		}

		public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
			DoubleValue value = new DoubleValue(defaultValue, min, max);
			entries.add(new Entry<>(sectionPath(), key, pendingComment, value));
			pendingComment = "";
			return value;
		}

		public BooleanValue define(String key, boolean defaultValue) {
			BooleanValue value = new BooleanValue(defaultValue);
			entries.add(new Entry<>(sectionPath(), key, pendingComment, value));
			pendingComment = "";
			return value;
		}

		public ModConfigSpec build() {
			// The list is copied, so later defines on this builder do not reach the built spec,
			// though the value objects are shared.
			return new ModConfigSpec(new ArrayList<>(entries));
		}

		private String sectionPath() {
			if (sectionStack.isEmpty()) {
				return "";
			}
			return String.join(".", sectionStack);
		}
	}

	public static class IntValue {
		private final int min;
		private final int max;
		private int value;

		public IntValue(int value, int min, int max) {
			this.value = value;
			this.min = min;
			this.max = max;
		}

		public Integer get() {
			return value;
		}

		private void setFromString(String raw) {
			try {
				int parsed = Integer.parseInt(raw);
				// Bounds are inclusive: with min 1 and max 64, '64' is taken while '65' or 'abc'
				// leaves the old value.
				if (parsed < min || parsed > max) {
					return;
				}
				this.value = parsed;
			} catch (NumberFormatException ignored) {
			}
		}
	}

	public static class DoubleValue {
		private final double min;
		private final double max;
		private double value;

		public DoubleValue(double value, double min, double max) {
			this.value = value;
			this.min = min;
			this.max = max;
		}

		public Double get() {
			return value;
		}

		private void setFromString(String raw) {
			try {
				double parsed = Double.parseDouble(raw);
				if (parsed < min || parsed > max) {
					return;
				}
				this.value = parsed;
			} catch (NumberFormatException ignored) {
			}
		}
	}

	public static class BooleanValue {
		private boolean value;

		public BooleanValue(boolean value) {
			this.value = value;
		}

		public Boolean get() {
			return value;
		}

		private void setFromString(String raw) {
			// Matching ignores case, so 'TRUE' sets true; any other text leaves the value
			// unchanged.
			if ("true".equalsIgnoreCase(raw)) {
				value = true;
			} else if ("false".equalsIgnoreCase(raw)) {
				value = false;
			}
		}
	}

	private static final class Entry<T> {
		private final String sectionPath;
		private final String key;
		private final String comment;
		private final T value;

		private Entry(String sectionPath, String key, String comment, T value) {
			this.sectionPath = sectionPath;
			this.key = key;
			// A null comment becomes empty, which save treats as no comment line.
			this.comment = comment == null ? "" : comment;
			this.value = value;
		}

		private String sectionPath() {
			return sectionPath;
		}

		private String key() {
			return key;
		}

		private String comment() {
			return comment;
		}

		private String fullPath() {
			// A key 'range' defined under pushed sections 'magnet' then 'pull' gets the path
			// 'magnet.pull.range'.
			return sectionPath.isEmpty() ? key : sectionPath + "." + key;
		}

		private String serialize() {
			if (value instanceof IntValue intValue) {
				return Integer.toString(intValue.get());
			}
			if (value instanceof DoubleValue doubleValue) {
				return Double.toString(doubleValue.get());
			}
			if (value instanceof BooleanValue booleanValue) {
				return Boolean.toString(booleanValue.get());
			}
			return "";
		}

		/**
		 * The same rules as tryLoad: inclusive bounds, and true or false in any case.
		 */
		private boolean accepts(String raw) {
			try {
				if (value instanceof IntValue intValue) {
					int parsed = Integer.parseInt(raw);
					// An int entry rejects '5.0', since Integer.parseInt does not take decimals.
					return parsed >= intValue.min && parsed <= intValue.max;
				}
				if (value instanceof DoubleValue doubleValue) {
					double parsed = Double.parseDouble(raw);
					return parsed >= doubleValue.min && parsed <= doubleValue.max;
				}
			} catch (NumberFormatException ignored) {
				return false;
			}
			return value instanceof BooleanValue && ("true".equalsIgnoreCase(raw) || "false".equalsIgnoreCase(raw));
		}

		private Object current() {
			if (value instanceof IntValue intValue) {
				return intValue.get();
			}
			if (value instanceof DoubleValue doubleValue) {
				return doubleValue.get();
			}
			return value instanceof BooleanValue booleanValue ? booleanValue.get() : null;
		}

		private void tryLoad(String raw) {
			if (value instanceof IntValue intValue) {
				intValue.setFromString(raw);
			} else if (value instanceof DoubleValue doubleValue) {
				doubleValue.setFromString(raw);
			} else if (value instanceof BooleanValue booleanValue) {
				booleanValue.setFromString(raw);
			}
		}
	}
}
