/*
 * Holds the settings for one bitmap export: output width and height, compression format and
 * quality, destination directory and file name, and an export target. Every value is set once by
 * the constructor and only read back through getters, since there are no setters.
 */
package app.place;

import android.graphics.Bitmap;

public class ExportConfig {
	private Bitmap.CompressFormat format;
	private int quality, width, height;
	private String directory, fileName;
	public ExportConfig(int width, int height, Bitmap.CompressFormat format, int quality, String directory, String fileName, ExportTarget target) {
		this.width = width;
		this.height = height;
		this.format = format;
		this.quality = quality;
		this.target = target;
		this.directory = directory;
		this.fileName = fileName;

	}


	public Bitmap.CompressFormat getFormat() {
		return format;
	}

	public int getQuality() {
		return quality;
	}

	public ExportTarget getTarget() {
		return target;
	}

	public String getDirectory() {
		return directory;
	}

	public String getFileName() {
		return fileName;
	}
	private ExportTarget target;

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}



}
