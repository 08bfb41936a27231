/*
 * Runs the parent job with context parameters that send every output into a temp folder, then
 * reads the mapping list CSV and the per-mapping JSON files for spec rows and key values.
 */
package erwin.infa_reverse_main_250820_0_1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReverseJobTest {

	@TempDir
	Path work;

	private int runJob(String export) {
		// Backslashes become slashes and a trailing slash is added because file names are appended
		// directly to these values, as in spec/m_load_customers.json.
		String dir = work.toString().replace('\\', '/') + "/";
		// Each parameter is a single argument string in the form "--context_param NAME=value".
		return new INFA_REVERSE_MAIN_250820().runJobInTOS(new String[] { "--context_param XML_FILE=" + export,
				"--context_param PROPERTY_FILE=" + dir + "mappings.csv", "--context_param SPEC_JSON_DIR=" + dir + "spec/",
				"--context_param KEY_VALUE_JSON_DIR=" + dir + "keyvalues/" });
	}

	@Test
	void writesTheMappingListSpecRowsAndKeyValuesOfTheSample() throws Exception {
		assertEquals(0, runJob("examples/exports/SALES_1.xml"));

		// The whole list is compared, so the header, the row order and the absence of extra rows
		// all count.
		assertEquals(List.of("PARENT_SUBJECT,SUB_SUBJECT,MAP_NAME", "REP_DEV,SALES,m_load_customers", "REP_DEV,SALES,m_load_orders"),
				Files.readAllLines(work.resolve("mappings.csv")));
		List<?> specRows = new ObjectMapper().readValue(work.resolve("spec/m_load_customers.json").toFile(), List.class);
		// The map equals a row only with exactly these six keys, so an extra property on a row
		// would fail the match.
		assertTrue(specRows.contains(Map.of("sourceTableName", "CUSTOMERS", "sourceColumnName", "CUST_NAME", "targetTableName",
				"DIM_CUSTOMER", "targetColumnName", "CUST_NAME", "targetColumnDatatype", "string(50,0)", "businessRule",
				"SQ_CUSTOMERS -> exp_trim1")), specRows.toString());
		List<?> keyValues = new ObjectMapper().readValue(work.resolve("keyvalues/m_load_customers.json").toFile(), List.class);
		assertTrue(keyValues.contains(Map.of("key", "SQ_CUSTOMERS.Sql Query", "value",
				"SELECT C.CUST_ID, C.CUST_NAME FROM CUSTOMERS C WHERE C.ACTIVE = 'Y'")), keyValues.toString());
		// The empty "Source Filter" gives no key value.
		assertFalse(keyValues.toString().contains("Source Filter"));
	}

	@Test
	void exitCodeIsOneWhenTheExportIsMissing() {
		assertEquals(1, runJob("examples/exports/missing.xml"));
		// A missing export gives exit code 1 and no CSV.
		assertFalse(new File(work.toFile(), "mappings.csv").exists());
	}
}
