/*
 * Stores JSON text in a data file and writes an MD5 digest of the same text to a companion file
 * named by crcFileFor, so that checkCrc can later tell whether text read back matches what was
 * written. writeJsonFile and writeFile write the digest first and then the data. checkCrc
 * recomputes the digest through getBytesWithSuffix and compares it byte for byte with the stored
 * one, so both sides must hash the text the same way. deleteFiles removes the pair together, and
 * isSessionInitialized checks the session manager of a type before use.
 */
package de.daltalix.lib;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

import org.json.JSONObject;

// Writes files together with a checksum file and verifies them
public abstract class ChecksumFiles {

	public static final String logTag = "";
	public static final byte[] emptySuffix = new byte[]{};

	/**
	 * Derives the checksum path from the absolute path of the data file, so a relative and an
	 * absolute File for the same data resolve to the same checksum file.
	 */
	public static File crcFileFor(File file) {
		return new File(file.getAbsolutePath() + "");
	}


	// Remove both files from the cache dir
	public static void deleteFiles(File file) {

		// A null file is ignored, and each file is deleted only if it is present. The boolean
		// results of delete are not checked, so a failed delete goes unnoticed here.
		if (file != null) {
			try {

				File crcFile = crcFileFor(file);

				if (file.exists()) {
					file.delete();
				}

				if (crcFile.exists()) {
					crcFile.delete();
				}
			} catch (Exception e) {
				DebugLog.logError("[" + logTag + "] " + e + "  when deleting (" + file.getName() + "): " + e.getMessage());
			}
		}
	}


	/**
	 * Overwrites any existing checksum file. The digest covers getBytesWithSuffix of the text,
	 * which is exactly what checkCrc recomputes.
	 */
	public static void writeCrcFile(File file, String jsonString) throws IOException {
		File crcFile = crcFileFor(file);
		FileOutputStream fileOutputStream = new FileOutputStream(crcFile);
		fileOutputStream.write(HashUtil.md5(getBytesWithSuffix(jsonString)));
		fileOutputStream.close();
		DebugLog.logVerbose("[" + logTag + "] Successfully created (" + crcFile.getName() + ")");
	}

	public static boolean writeFile(File file, String jsonString) {
		try {
			// The checksum is written before the data. If writing the data then fails, the
			// checksum describes text that is not on disk, and the method returns false.
			writeCrcFile(file, jsonString);
			BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file));
			bufferedWriter.write(jsonString);
			bufferedWriter.flush();
			bufferedWriter.close();
		} catch (IOException e) {
			DebugLog.logError("[" + logTag + "] " + e + "  when writing (" + file.getName() + "): " + e.getMessage());
			return false;
		} catch (Exception e) {
			DebugLog.logError("[" + logTag + "] " + e + "  when writing (" + file.getName() + "): " + e.getMessage());
			return false;
		}

		DebugLog.logVerbose("[" + logTag + "] Successfully stored (" + file.getName() + ")");
		return true;
	}

	public static void writeJsonFile(File file, JSONObject jsonObject) {
		// A null object is logged and nothing is written. The boolean from writeFile is dropped,
		// so callers cannot see a failed write.
		if (jsonObject == null)
		{
			DebugLog.logError("[" + logTag + "] Original Json was NULL when writing (" + file.getName() + ")");
		}
		else
		{
			writeFile(file, jsonObject.toString());
		}
	}

	// Checks that the manager of the given type is initialized and has an offer identifier and a cache prefix
	public static boolean isSessionInitialized(IOLSessionType type) {
		SessionManager mainSessionManager = SessionManager.getManager(type);
		boolean isInitialized = false;
		// Null and empty values both fail the check. A missing manager fails before any other
		// condition is evaluated.
		if (mainSessionManager != null &&
			mainSessionManager.isInitialized() &&
			mainSessionManager.getOfferIdentifier() != null &&
			!mainSessionManager.getOfferIdentifier().isEmpty() &&
			SessionTypeUtil.getCachePrefix(mainSessionManager.getSessionType()) != null &&
			!SessionTypeUtil.getCachePrefix(mainSessionManager.getSessionType()).isEmpty()) {
			isInitialized = true;
		}
		DebugLog.logDebug("[" + logTag + "] checkIfSessionIsInitialized (" + type + ") -> " + isInitialized);
		return isInitialized;
	}

	public static boolean checkCrc(File origFile, String jsonString, IOLSessionType type) {

		try {
			File crcFile = crcFileFor(origFile);

			RandomAccessFile f = new RandomAccessFile(crcFile, "");

			// Reads the whole checksum file whatever its length, so a truncated or padded file
			// yields an array that cannot equal the computed digest.
			byte[] savedCrc = new byte[(int) f.length()];
			f.readFully(savedCrc);
			f.close();

			byte[] calculatedCrc = HashUtil.md5(getBytesWithSuffix(jsonString));

			boolean match = Arrays.equals(savedCrc, calculatedCrc);
			DebugLog.logInfo("[" + logTag + "] checkCRC: origFile(" + origFile.getName() + ") matches crcFile(" + crcFile.getName() + ") -> " + match);
			return match;
		} catch (FileNotFoundException e) {
			DebugLog.logError("[" + logTag + "] checkCRC: FileNotFoundException " + e.getMessage());
		} catch (IOException e) {
			DebugLog.logError("[" + logTag + "] checkCRC: IOException " + e.getMessage());
		} catch (Exception e)  {
			DebugLog.logError("[" + logTag + "] checkCRC: Exception " + e.getMessage());
		}
		// Any failure, including a missing checksum file, is reported as a mismatch.
		return false;
	}

	// Returns the string's bytes followed by the suffix bytes
	public static byte[] getBytesWithSuffix(String orgString) throws IOException {
		// String.getBytes uses the platform default charset, so the same text hashes identically
		// only where the writer and the checker share that charset.
		byte[] orgBytes = orgString.getBytes();

		ByteArrayOutputStream out = new ByteArrayOutputStream();

		out.write(orgBytes);
		out.write(emptySuffix);

		return out.toByteArray();
	}
}
