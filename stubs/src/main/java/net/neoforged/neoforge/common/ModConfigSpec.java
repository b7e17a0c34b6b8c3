// Stand-in for NeoForge's ModConfigSpec: ranged int values, corrected to their default when missing or out of range.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;

import java.util.ArrayList;
import java.util.List;

public class ModConfigSpec {
    private final List<IntValue> values;

    private ModConfigSpec(List<IntValue> values) {
        this.values = values;
    }

    public List<IntValue> getValues() {
        return values;
    }

    /** Takes each value from the loaded file. */
    public void acceptConfig(Config config) {
        for (IntValue value : values) {
            Object read = config.get(value.path);
            // An out-of-range number gets the default here, where NeoForge clamps it to min or
            // max.
            value.value = read instanceof Number n && n.longValue() >= value.min && n.longValue() <= value.max
                    ? n.intValue() : value.defaultValue;
        }
    }

    public static class Builder {
        private final List<IntValue> values = new ArrayList<>();

        /**
         * The comment is dropped; NeoForge writes it into the file.
         */
        public Builder comment(String comment) {
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            IntValue value = new IntValue(path, defaultValue, min, max);
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }
    }

    public static class IntValue {
        private final String path;
        private final int defaultValue;
        private final int min;
        private final int max;
        private int value;

        IntValue(String path, int defaultValue, int min, int max) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.value = defaultValue;
        }

        public String getPath() {
            return path;
        }

        public Integer get() {
            return value;
        }
    }
}
