/*
 * Content provider that shares local files read-only under the authority formed from the package
 * name plus ".provider". Only openFile does real work; query, insert, update, delete and getType
 * return null or 0.
 */
package fr.selretro.HomeDesign3D;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;

public class FileProvider extends ContentProvider {

    private static final String CLASS_NAME = "FileProvider";

    public static String getAuthority() {
        return SingletonQtApplication.getInstance().getPackageName() + ".provider";
    }

    private UriMatcher uriMatcher;

    public boolean onCreate() {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Matches a single path segment under the authority, with code 1.
        uriMatcher.addURI(getAuthority(), "*", 1);
        return true;
    }

    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Log.v(CLASS_NAME + " - openFile", "Called with uri: '" + uri);
        String path = uri.getEncodedPath();
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    public Cursor query(Uri url, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public String getType(Uri uri) {
        return null;
    }

    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }
}
