/*
 * Reads whole files as UTF-8 text and writes strings or byte arrays to files, turning every I/O
 * failure into a RuntimeException. String paths are resolved relative to the app directory through
 * FileManager, File arguments are used as given, and all writes end in doWrite.
 */
package com.valtalia.enews.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileBatchIO {

	public static String readText(String filename) {
		return readText(FileManager.getInstance().getFile(filename));
	}

	public static void write(String data, File out) {
		// getBytes uses the platform default charset, while readText decodes as UTF-8.
		byte[] buffer = data.getBytes();
		write(buffer, buffer.length, out);
	}

	public static String readText(File in) {
		try {
			int size = (int) in.length();
			// The spare byte keeps the requested read length above zero after the measured bytes
			// are in, so the next read can return -1; a 5-byte file uses a 6-byte buffer.
			byte[] data = new byte[size + 1];
			FileInputStream fis = new FileInputStream(in);
			try {
			int numReadTotal = 0;
			while (true) {
				int numRead = fis.read(data, numReadTotal, data.length - numReadTotal);
				if (numRead <= -1) {
					break;
				}
				numReadTotal += numRead;
			}
			} finally {
				fis.close();
			}
			return new String(data, 0, size, "UTF-8");

		} catch (IOException e) {
			throw new RuntimeException("Could not read from '" + in.getPath() + "'", e);
		}
	}

	public static void write(byte[] data, int length, File path) {
		doWrite(data, length, path.getPath());
	}

	public static void write(String data, String path) {
		write(data.getBytes(), path);
	}

	public static void write(byte[] data, String path) {
		doWrite(data, data.length, FileManager.getInstance().getPath(path));
	}

	public static void write(byte[] data, int length, String path) {
		doWrite(data, length, FileManager.getInstance().getPath(path));
	}

	private static void doWrite(byte[] data, int length, String path) {
		try {
			// Opening the stream truncates any existing file, so each write replaces the whole
			// content.
			FileOutputStream ios = new FileOutputStream(path);
			try {
			ios.write(data, 0, length);
			ios.flush();
			} finally {
				ios.close();
			}
		} catch (FileNotFoundException e) {
			throw new RuntimeException("File Not Found to write '" + path + "'", e);
		} catch (IOException e) {
			throw new RuntimeException("Could not write to '" + path + "'", e);
		}
	}
}
