// Stand-in for Forge's config spec, in a night-config TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.*;

public class ForgeConfigSpec {
    private final CommentedConfig defaults = CommentedConfig.inMemory();
    private CommentedFileConfig file;

    public void save() { file.save(); }

    public void bind(Path path) throws java.io.IOException {
        Files.createDirectories(path.getParent());
        file = CommentedFileConfig.builder(path, TomlFormat.instance()).sync().build();
        file.load();
        defaults.valueMap().forEach(file::add);
        file.putAllComments(defaults);
        file.save();
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String comment;
        public Builder comment(String comment) { this.comment = comment; return this; }
        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            spec.defaults.set(path, defaultValue.name());
            spec.defaults.setComment(path, comment);
            comment = null;
            return new EnumValue<>(spec, path, defaultValue.getDeclaringClass());
        }

        public ForgeConfigSpec build() { return spec; }
    }

    public record EnumValue<T extends Enum<T>>(ForgeConfigSpec spec, String path, Class<T> type) {
        /**
         * A stored name that is not a constant throws here, while Forge corrects such a value to
         * its default when the file loads.
         */
        public T get() { return Enum.valueOf(type, spec.file.get(path)); }
        public void set(T value) { spec.file.set(path, value.name()); }
    }
}
