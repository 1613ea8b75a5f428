/*
 * One video as a Parcelable, filled either from a media-store cursor or from a favourites cursor
 * and passed between screens in intents. The Parcel constructor reads the eleven fields in exactly
 * the order writeToParcel writes them. The two must stay in step: adding, removing or reordering a
 * field in only one of them would shift every later value into the wrong field. Resolution and
 * streamable have setters but no getters here.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video, from the media store or from the favourites provider; travels in "EXTRA_TRACK" and
 * "EXTRA_VIDEOS".
 */
public class MediaTrack implements Parcelable {
    private String id;
    private String title;
    private String path;
    private String bucketId;
    private String bucketName;
    private String resolution;
    private String duration;
    private String dateAdded;
    private String type;
    private String artwork;
    private boolean streamable;

    public MediaTrack() {
    }

    /**
     * Reads the fields in the same order as writeToParcel; a null string written there is read
     * back as null.
     */
    protected MediaTrack(Parcel in) {
        id = in.readString();
        title = in.readString();
        path = in.readString();
        bucketId = in.readString();
        bucketName = in.readString();
        resolution = in.readString();
        duration = in.readString();
        dateAdded = in.readString();
        type = in.readString();
        artwork = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written below.
        streamable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the wire format that the Parcel constructor depends on: id first,
        // streamable last.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(path);
        dest.writeString(bucketId);
        dest.writeString(bucketName);
        dest.writeString(resolution);
        dest.writeString(duration);
        dest.writeString(dateAdded);
        dest.writeString(type);
        dest.writeString(artwork);
        // Parcel has no boolean writer in this form, so the flag is stored as a single byte.
        dest.writeByte((byte) (streamable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds a MediaTrack from a
     * Parcel, including a list inside "EXTRA_VIDEOS".
     */
    public static final Creator<MediaTrack> CREATOR = new Creator<MediaTrack>() {
        @Override
        public MediaTrack createFromParcel(Parcel in) {
            return new MediaTrack(in);
        }

        @Override
        public MediaTrack[] newArray(int size) {
            return new MediaTrack[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getArtwork() {
        return artwork;
    }

    public void setArtwork(String artwork) {
        this.artwork = artwork;
    }

    public void setStreamable(boolean streamable) {
        this.streamable = streamable;
    }
}
