/*
 * Builds a zip with one nested entry and one top-level entry and unzips it into a folder that does
 * not exist yet, checking both files' contents. It then expects unzip to return false for an
 * archive that is not there, and copyFile to produce a file of the same length in another new
 * folder.
 */
package com.bramerel.grid.collagemaker.splash.sysutillib.lib.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

	/**
	 * The temporary folder is created fresh for the test and deleted after it.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void unzipsNestedEntriesAndReportsAMissingArchive() throws Exception {
		File zip = tmp.newFile("material.zip");
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip));
		zos.putNextEntry(new ZipEntry("icons/icon.png"));
		zos.write("icon".getBytes(StandardCharsets.UTF_8));
		zos.putNextEntry(new ZipEntry("config.json"));
		zos.write("{}".getBytes(StandardCharsets.UTF_8));
		zos.close();

		// out/retro does not exist yet, so unzip has to create it along with the nested icons
		// folder.
		File dest = new File(tmp.getRoot(), "out/retro/");
		// The destination is passed with a trailing separator here; the call below passes it
		// without one and fails only because its archive is missing.
		assertTrue(FileUtils.unzip(zip.getPath(), dest.getPath() + "/"));
		assertEquals("icon", new String(Files.readAllBytes(new File(dest, "icons/icon.png").toPath()), StandardCharsets.UTF_8));
		assertEquals("{}", new String(Files.readAllBytes(new File(dest, "config.json").toPath()), StandardCharsets.UTF_8));
		assertFalse(FileUtils.unzip(new File(tmp.getRoot(), "none.zip").getPath(), dest.getPath()));

		// The fonts folder does not exist beforehand, so the length check passes only if copyFile
		// creates it.
		FileUtils.copyFile(zip.getPath(), new File(tmp.getRoot(), "fonts/copy.zip").getPath());
		assertEquals(zip.length(), new File(tmp.getRoot(), "fonts/copy.zip").length());
	}
}
