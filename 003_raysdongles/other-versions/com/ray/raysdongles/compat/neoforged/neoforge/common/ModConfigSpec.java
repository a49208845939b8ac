/*
 * Declares typed config entries through a Builder and stores them as a sectioned "key = value"
 * text file. push and pop set the current section, and comment attaches text to the next define or
 * defineInRange call. Each of those calls appends an Entry and returns the value object, which
 * callers keep and read with get(). load parses the file into dotted paths and feeds matching text
 * to each entry, then save writes every entry back in definition order.
 */
package com.ray.raysdongles.compat.neoforged.neoforge.common;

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

public class ModConfigSpec {
    private final List<Entry<?>> entries;

    private ModConfigSpec(List<Entry<?>> entries) {
        this.entries = entries;
    }

    /**
     * A missing file keeps every default. A read error is thrown and the file is left as it is;
     * otherwise the file is rewritten afterwards, so unknown keys are dropped and layout is
     * normalized.
     */
    public void load(Path path) {
        // Maps each full dotted path to its raw text. A repeated path keeps the last line's value.
        Map<String, String> values = new LinkedHashMap<>();
        if (Files.exists(path)) {
            try {
                // Keys before any header belong to the root, matching entries whose sectionPath is
                // empty. A "[]" line returns to the root.
                String currentSection = "";
                for (String rawLine : Files.readAllLines(path, StandardCharsets.UTF_8)) {
                    String line = rawLine.trim();
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    // The bracket text becomes the key prefix. For example, "[general.limits]"
                    // then "max = 5" gives "general.limits.max", the same string fullPath builds
                    // after push("general") and push("limits").
                    if (line.startsWith("[") && line.endsWith("]")) {
                        currentSection = line.substring(1, line.length() - 1).trim();
                        continue;
                    }
                    // Splits at the first '=' only, so a value may itself contain '='. Lines with
                    // no '=' are skipped.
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

        // Only paths that a defined entry asks for are applied. For example, "max = 500" for a
        // 0..100 entry keeps the old value, and the save below writes that value back over 500.
        for (Entry<?> entry : entries) {
            String raw = values.get(entry.fullPath());
            if (raw != null) {
                entry.tryLoad(raw);
            }
        }

        save(path);
    }

    /**
     * Builds all the text in memory and writes it in one call. Any IOException, including one from
     * creating the parent directory, is swallowed, so the caller gets no signal.
     */
    public void save(Path path) {
        try {
            Files.createDirectories(path.getParent());
            StringBuilder out = new StringBuilder();
            // Starts as null rather than "" so the first entry always opens a group. Leading root
            // entries get no header, because their section is empty and currentSection is still
            // null.
            String currentSection = null;
            for (Entry<?> entry : entries) {
                String section = entry.sectionPath();
                // A header is written whenever an entry's section differs from the previous
                // entry's section. Each new group except the first is preceded by a blank line. A
                // root entry after a section gets "[]", read back as the root.
                if (!Objects.equals(currentSection, section)) {
                    if (out.length() > 0) {
                        out.append('\n');
                    }
                    if (!section.isEmpty() || currentSection != null) {
                        out.append('[').append(section).append(']').append('\n');
                    }
                    currentSection = section;
                }
                // Load skips '#' lines, so comments in the file are regenerated from the spec on
                // every save rather than preserved.
                if (!entry.comment().isEmpty()) {
                    out.append("# ").append(entry.comment()).append('\n');
                }
                out.append(entry.key()).append(" = ").append(entry.serialize()).append('\n');
            }
            Files.writeString(path, out.toString(), StandardCharsets.UTF_8);
        } catch (IOException ignored) {
        }
    }

    public static class Builder {
        private final List<Entry<?>> entries = new ArrayList<>();
        private final Deque<String> sectionStack = new ArrayDeque<>();
        private String pendingComment = "";

        /**
         * Replaces any pending comment rather than appending to it. For example, comment("a", "b")
         * gives "a b", and null or no arguments clears it.
         */
        public Builder comment(String... comments) {
            if (comments == null || comments.length == 0) {
                pendingComment = "";
            } else {
                pendingComment = String.join(" ", comments).trim();
            }
            return this;
        }

        public Builder translation(String key) {
            return this;
        }

        public Builder push(String section) {
            sectionStack.addLast(section);
            return this;
        }

        /**
         * An unmatched pop is ignored, so later entries stay at the root instead of causing an
         * error.
         */
        public Builder pop() {
            if (!sectionStack.isEmpty()) {
                sectionStack.removeLast();
            }
            return this;
        }

        /**
         * The default is not range-checked; only loaded text is. The pending comment is cleared
         * here, so it attaches to exactly this one entry.
         */
        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            IntValue value = new IntValue(defaultValue, min, max);
            entries.add(new Entry<>(sectionPath(), key, pendingComment, value));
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

        /**
         * Copies the list, so entries defined on this builder afterwards stay out of the built
         * spec. The value objects themselves are shared.
         */
        public ModConfigSpec build() {
            return new ModConfigSpec(new ArrayList<>(entries));
        }

        /**
         * Joins the stack from bottom to top. For example, push("a") then push("b") gives "a.b",
         * and an empty stack gives "".
         */
        private String sectionPath() {
            if (sectionStack.isEmpty()) {
                return "";
            }
            return String.join(".", sectionStack);
        }
    }

    /**
     * value changes after construction only through setFromString, which Entry.tryLoad calls
     * during load.
     */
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

        /**
         * Bounds are inclusive. With min 1 and max 10, "10" is stored, while "11" or "ten" leaves
         * the old value.
         */
        private void setFromString(String raw) {
            try {
                int parsed = Integer.parseInt(raw);
                if (parsed < min || parsed > max) {
                    return;
                }
                value = parsed;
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

        /**
         * Uses the same inclusive check as IntValue. With 0.0..1.0, "0.25" is stored and "1.5" is
         * ignored.
         */
        private void setFromString(String raw) {
            try {
                double parsed = Double.parseDouble(raw);
                if (parsed < min || parsed > max) {
                    return;
                }
                value = parsed;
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

        /**
         * Matching is case-insensitive, so "TRUE" works. Any other text, such as "yes" or "1",
         * leaves the value unchanged.
         */
        private void setFromString(String raw) {
            if ("true".equalsIgnoreCase(raw)) {
                value = true;
            } else if ("false".equalsIgnoreCase(raw)) {
                value = false;
            }
        }
    }

    /**
     * serialize and tryLoad test the value's type at runtime. A type other than the three value
     * classes writes "" and ignores loaded text.
     */
    private static final class Entry<T> {
        private final String sectionPath;
        private final String key;
        private final String comment;
        private final T value;

        private Entry(String sectionPath, String key, String comment, T value) {
            this.sectionPath = sectionPath;
            this.key = key;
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

        /**
         * Must match the path load builds from a header plus a key, or this entry never picks up
         * its value.
         */
        private String fullPath() {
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
