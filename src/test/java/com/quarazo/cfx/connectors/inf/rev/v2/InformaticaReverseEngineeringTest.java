/*
 * Tests of the Informatica reverse-engineering plug-in: each run copies one sample export into a
 * fresh folder and checks both the status text the plug-in returns and the text dump of the
 * repository. One repository and key-value util live per test instance, so the two loads in one
 * test build on each other, and the second load finds the mapping left by the first. Depending on
 * the load type, the second load replaces the mapping, adds a version to it, or leaves it
 * unchanged.
 */
package com.quarazo.cfx.connectors.inf.rev.v2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ads.api.util.KeyValueUtil;
import com.ads.api.util.MappingManagerUtil;
import com.ads.host.HostLauncher;

class InformaticaReverseEngineeringTest {

	private static final String CUSTOMERS_V1 = "Mapping 'm_load_customers' version 1.0";
	/**
	 * The specification row for the email column, which the tests expect only after SALES_2.xml is
	 * loaded.
	 */
	private static final String EMAIL_ROW = "CUSTOMERS.CUST_EMAIL -> DIM_CUSTOMER.CUST_EMAIL [string(100,0)] SQ_CUSTOMERS -> exp_trim1";

	@TempDir
	Path temp;

	/**
	 * JUnit makes a new test instance for each test method, so each test starts with an empty
	 * repository.
	 */
	private final MappingManagerUtil repository = new MappingManagerUtil();
	private final KeyValueUtil keyValueUtil = new KeyValueUtil(repository);

	/** Runs the plug-in as the host launcher does, on a folder holding this one export. */
	private String load(String export, String loadType) throws Exception {
		// A new subfolder for each load means the plug-in sees only this export and not files from
		// an earlier load in the same test.
		Path folder = Files.createTempDirectory(temp, "exports");
		Files.copy(Paths.get("examples/exports", export), folder.resolve(export));
		return execute(folder.toString(), loadType);
	}

	private String execute(String folder, String loadType) throws Exception {
		Path work = Files.createTempDirectory(temp, "work");
		return new InformaticaReverseEngineering().execute(HostLauncher.inputs(folder, "Sales", loadType, repository, keyValueUtil, work.toFile()));
	}

	/** The lines of one mapping version in the repository's content. */
	private static String mappingBlock(String content, String header) {
		// Cuts from the header up to the next "Mapping '" after it, or to the end of the content;
		// the search starts after the header so it does not find the header itself. A missing
		// header gives start -1 and substring then throws.
		int start = content.indexOf(header);
		int end = content.indexOf("Mapping '", start + header.length());
		return content.substring(start, end < 0 ? content.length() : end);
	}

	@Test
	void newMappingsAreCreatedUnderRepositoryAndFolderSubjects() throws Exception {
		String status = load("SALES_1.xml", "full");

		assertTrue(status.contains("Mapping created: SALES_1.xml:Processing 'SALES' ==> 'm_load_orders'"), status);
		String content = repository.toString();
		// The two-space and four-space indents show that the SALES subject is nested under
		// REP_DEV.
		assertTrue(content.contains("  Subject 'REP_DEV'"), content);
		assertTrue(content.contains("    Subject 'SALES'"), content);
		assertTrue(content.contains(CUSTOMERS_V1), content);
		assertTrue(content.contains("CUSTOMERS.CUST_NAME -> DIM_CUSTOMER.CUST_NAME [string(50,0)] SQ_CUSTOMERS -> exp_trim1"), content);
		assertTrue(content.contains("SQ_CUSTOMERS.Sql Query = SELECT C.CUST_ID, C.CUST_NAME FROM CUSTOMERS C"), content);
	}

	@Test
	void fullLoadReplacesAllVersionsOfAnExistingMapping() throws Exception {
		load("SALES_1.xml", "full");
		String status = load("SALES_2.xml", "full");

		assertTrue(status.contains("Mapping created: SALES_2.xml:Processing 'SALES' ==> 'm_load_customers'"), status);
		String content = repository.toString();
		// Splitting on the name and subtracting one counts its headers: one header leaves two
		// pieces, so a count of 1 means no second version remains.
		assertEquals(1, content.split("Mapping 'm_load_customers'").length - 1, content);
		assertTrue(content.contains(EMAIL_ROW), content);
		assertTrue(content.contains("C.CUST_EMAIL FROM CUSTOMERS"), content);
	}

	@Test
	void incrementalLoadAddsAVersionWithTheNewRowsAndKeyValues() throws Exception {
		load("SALES_1.xml", "incremental");
		String status = load("SALES_2.xml", "incremental");

		assertTrue(status.contains("Mapping version created: SALES_2.xml:Processing 'SALES' ==> 'm_load_customers'"), status);
		String content = repository.toString();
		// Version 1 ends where the version 2.0 header begins, so the two blocks can be checked
		// separately.
		String version1 = mappingBlock(content, CUSTOMERS_V1);
		String version2 = mappingBlock(content, "Mapping 'm_load_customers' version 2.0");
		assertFalse(version1.contains(EMAIL_ROW), content);
		assertTrue(version2.contains(EMAIL_ROW), content);
		assertTrue(version2.contains("SQ_CUSTOMERS.Sql Query = SELECT C.CUST_ID, C.CUST_NAME, C.CUST_EMAIL FROM CUSTOMERS C"), content);
	}

	@Test
	void anotherLoadTypeLeavesAnExistingMappingAsItWas() throws Exception {
		// The load with type "none" still creates the mapping when it is new; only the second load
		// is refused.
		load("SALES_1.xml", "none");
		String status = load("SALES_2.xml", "none");

		assertTrue(status.contains("Mapping not created: SALES_2.xml:Processing 'SALES' ==> 'm_load_customers' Mapping 'm_load_customers' already exists"), status);
		assertFalse(repository.toString().contains(EMAIL_ROW));
	}

	@Test
	void folderErrorsAreReported() throws Exception {
		// A path that was never created and an existing empty folder each give their own exact
		// message.
		assertEquals("Please provide valid directory", execute(temp.resolve("absent").toString(), "full"));
		assertEquals("Files are not available", execute(Files.createTempDirectory(temp, "empty").toString(), "full"));
	}
}
