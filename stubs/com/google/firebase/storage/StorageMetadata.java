// Stand-in for com.google.firebase.storage.StorageMetadata (firebase-storage is not served by Maven
// Central): content type, custom key/value metadata and location of a stored object.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the content type, custom string metadata and storage location of an object; unlike the
 * SDK's StorageMetadata it keeps no size, hash, generation or creation and update times.
 */
public class StorageMetadata {
    private String contentType;
    private final Map<String, String> customMetadata = new HashMap<>();
    private StorageReference reference;

    StorageMetadata() {}

    StorageMetadata(StorageMetadata from, StorageReference reference) {
        if (from != null) {
            contentType = from.contentType;
            customMetadata.putAll(from.customMetadata);
        }
        this.reference = reference;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCustomMetadata(String key) {
        return customMetadata.get(key);
    }

    public StorageReference getReference() {
        return reference;
    }

    public String getName() {
        return reference == null ? null : reference.getName();
    }

    public String getPath() {
        return reference == null ? "" : reference.getPath();
    }

    public static class Builder {
        private final StorageMetadata metadata = new StorageMetadata();

        public Builder setContentType(String contentType) {
            metadata.contentType = contentType;
            return this;
        }

        public Builder setCustomMetadata(String key, String value) {
            metadata.customMetadata.put(key, value);
            return this;
        }

        public StorageMetadata build() {
            return metadata;
        }
    }
}
