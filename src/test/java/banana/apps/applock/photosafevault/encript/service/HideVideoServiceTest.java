package banana.apps.applock.photosafevault.encript.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import banana.apps.applock.photosafevault.encript.data.HideVideoInfo;
import banana.apps.applock.photosafevault.encript.model.MediaVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HideVideoServiceTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
	private final List<String> mediaStore = new ArrayList<>();
	/**
	 * Column order matters: rows list duration before _size, so the video helper's 5000 is the
	 * duration and 1024 the size.
	 */
	private final MatrixCursor rows = new MatrixCursor(new String[]{"_id", "title", "album", "artist", "_display_name", "mime_type", "_data", "duration", "_size"});

	// MediaStore's provider: lists the rows above and records what is inserted and deleted.
	private void mediaProvider() {
		// Registered under MediaStore's authority, so the service's queries, inserts and deletes
		// on media URIs reach this provider.
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
			public boolean onCreate() {
				return true;
			}

			public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
				return rows;
			}

			public Uri insert(Uri uri, ContentValues values) {
				mediaStore.add("insert " + values.getAsString("title") + " " + values.getAsString("_data") + " " + values.get("_size"));
				// Every insert reports row id 40.
				return ContentUris.withAppendedId(uri, 40);
			}

			public int delete(Uri uri, String selection, String[] args) {
				// Records the third path segment, which the expected lists show as media or
				// thumbnails, and the first selection argument, which is the video id.
				mediaStore.add("delete " + uri.getPathSegments().get(2) + " " + args[0]);
				return 1;
			}

			public int update(Uri uri, ContentValues values, String selection, String[] args) {
				return 0;
			}

			public String getType(Uri uri) {
				return null;
			}
		});
	}

	/**
	 * Writes the name itself as the file's content, so "trip" makes a 4-byte file, and adds a
	 * matching row.
	 */
	private File video(int id, String name) throws Exception {
		File file = new File(movies, name);
		movies.mkdirs();
		Files.writeString(file.toPath(), name);
		rows.addRow(new Object[]{id, name, "Album", "Artist", name, "video/mp4", file.getPath(), 5000, 1024});
		return file;
	}

	@Test
	public void videosAreHiddenListedAndUnhidden() throws Exception {
		mediaProvider();
		File clip = video(7, "clip.mp4");
		File trip = video(8, "trip");
		// A dot name, which the scan is expected to skip.
		video(9, ".secret.mp4");
		// A row inside the app's external files folder, which the scan is expected to skip by
		// path.
		rows.addRow(new Object[]{10, "own", "", "", "own.mp4", "video/mp4", context.getExternalFilesDir(null) + "/own.mp4", 1, 1});
		HideVideoService service = new HideVideoService(context);

		List<?> scanned = service.scanVideos();
		// Of the four rows, only clip.mp4 and trip remain after the name filter and the folder
		// filter.
		assertEquals(2, scanned.size());
		for (Object video : scanned)
			assertTrue(service.hideVideo((MediaVideo) video, 3));
		assertFalse(clip.exists());
		// The hidden copy goes to a .vault folder beside the source, named after the file with
		// .hidden added.
		assertTrue(new File(movies, ".vault/clip.mp4.hidden").exists());
		// Each hide deletes the media row first and then its thumbnails, one video after the other
		// in scan order.
		assertEquals(List.of("delete media 7", "delete thumbnails 7", "delete media 8", "delete thumbnails 8"), mediaStore);
		assertEquals(0, service.listHiddenVideos(4).size());
		List<HideVideoInfo> hidden = service.listHiddenVideos(3);
		assertEquals(2, service.countVideos());

		// A directory at trip's path blocks the restore: unhide returns false and both rows stay.
		assertTrue(trip.mkdir());
		assertFalse(service.unhideVideo(hidden.get(1)));
		assertEquals(2, service.countVideos());
		trip.delete();
		mediaStore.clear();
		assertTrue(service.unhideVideo(hidden.get(1)));
		assertTrue(trip.exists());
		assertTrue(service.deleteHiddenVideo(hidden.get(0)));
		// The insert reports size 4, the byte length of the restored file, not the 1024 from the
		// row. Deleting the hidden clip then removes its media and thumbnail rows once more.
		assertEquals(List.of("insert trip " + trip.getPath() + " 4", "delete media 7", "delete thumbnails 7"), mediaStore);
		assertFalse(new File(hidden.get(0).getHiddenPath()).exists());
		assertEquals(0, service.countVideos());
	}

	@Test
	public void aHiddenVideoWhoseFileIsGoneIsPurged() throws Exception {
		mediaProvider();
		HideVideoService service = new HideVideoService(context);
		// Hiding a path with no file behind it returns false.
		assertFalse(service.hideVideo(new MediaVideo(1, "gone", "", "", "gone.mp4", "video/mp4", movies + "/gone.mp4", 1, 1), 3));
		video(7, "clip.mp4");
		service.hideVideo((MediaVideo) service.scanVideos().get(0), 3);
		new File(service.listHiddenVideos(3).get(0).getHiddenPath()).delete();
		// Listing right after the file is removed still returns the row.
		assertEquals(1, service.listHiddenVideos(3).size());
		// Polls for up to 100 × 20 ms, which is 2 s, for the row count to reach zero, so the purge
		// may finish after listing returns.
		for (int i = 0; i < 100 && service.countVideos() > 0; i++)
			Thread.sleep(20);
		assertEquals(0, service.countVideos());
	}

	@Test
	public void thumbnailIsTheHostsFrameScaledToTheAskedSize() throws Exception {
		String path = video(7, "clip.mp4").getPath();
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
		// The frame is registered at 1,000,000 µs, which is 1 s, the middle of the 2000 ms
		// duration; the thumbnail has to come from that frame.
		ShadowMediaMetadataRetriever.addFrame(path, 1000000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
		Bitmap thumbnail = HideVideoService.createVideoThumbnail(path, 96, 64, MediaStore.Images.Thumbnails.MINI_KIND);
		// 320×240 is 4:3 and 96×64 is 3:2, so the result must be exactly the asked size, not a
		// scale that keeps the aspect ratio.
		assertEquals(96, thumbnail.getWidth());
		assertEquals(64, thumbnail.getHeight());
	}
}
