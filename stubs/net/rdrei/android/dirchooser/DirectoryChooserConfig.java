/*
 * Small working replacement for the folder chooser library's settings
 * (net.rdrei.android.dirchooser.DirectoryChooserConfig). It travels to DirectoryChooserActivity
 * in the intent's "config" extra.
 */
package net.rdrei.android.dirchooser;

import java.io.Serializable;

public final class DirectoryChooserConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    final String newDirectoryName;
    final boolean allowReadOnlyDirectory;
    final boolean allowNewDirectoryNameModification;

    private DirectoryChooserConfig(Builder builder) {
        newDirectoryName = builder.newDirectoryName;
        allowReadOnlyDirectory = builder.allowReadOnlyDirectory;
        allowNewDirectoryNameModification = builder.allowNewDirectoryNameModification;
    }

    /** A new builder. */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String newDirectoryName = "";
        private boolean allowReadOnlyDirectory;
        private boolean allowNewDirectoryNameModification;

        /** The name offered for a new folder. */
        public Builder newDirectoryName(String name) {
            newDirectoryName = name;
            return this;
        }

        /** Whether a folder that can't be written may be chosen. */
        public Builder allowReadOnlyDirectory(boolean allow) {
            allowReadOnlyDirectory = allow;
            return this;
        }

        /** Whether the name offered for a new folder may be changed. */
        public Builder allowNewDirectoryNameModification(boolean allow) {
            allowNewDirectoryNameModification = allow;
            return this;
        }

        /** Builds the config. */
        public DirectoryChooserConfig build() {
            return new DirectoryChooserConfig(this);
        }
    }
}
