/*
 * Image reference whose equality and hash depend only on its uri; displayName and timestamp are
 * ignored, so entries sharing a uri collapse into one in hash sets.
 */
package app.model;

import android.net.Uri;

public class UriEntry {
    public Uri uri;
    public String displayName;
    public long timestamp;

    public UriEntry(Uri uri, String displayName, long timestamp) {
        this.uri = uri;
        this.displayName = displayName;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        try {
            UriEntry entry = (UriEntry) obj;
            return uri.equals(entry.uri);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // A null uri hashes to 0 instead of throwing.
        return uri != null ? uri.hashCode() : 0;
    }
}
