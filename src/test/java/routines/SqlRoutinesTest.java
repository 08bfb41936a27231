/*
 * Parses the JSON text returned by two SQL routines and checks the target table, the source tables
 * and the per-column lineage.
 */
package routines;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.jupiter.api.Test;

class SqlRoutinesTest {

	@SuppressWarnings("unchecked")
	private static Map<String, Object> parse(String json) throws Exception {
		return new ObjectMapper().readValue(json, Map.class);
	}

	@Test
	void insertSelectGivesTargetSourcesAndColumnLineage() throws Exception {
		// Aliases c and a must resolve to the schema-qualified tables.
		Map<String, Object> dataflow = parse(INFA_SQL_PARSER.sqlFile("INSERT INTO DW.DIM_CUSTOMER (CUST_KEY, FULL_NAME) "
				+ "SELECT c.ID, c.FIRST_NAME || ' ' || a.CITY FROM CRM.CUSTOMERS c JOIN CRM.ADDRESSES a ON a.CUST_ID = c.ID"));
		assertEquals("DW.DIM_CUSTOMER", dataflow.get("targetTable"));
		// The source tables follow the order of FROM and then JOIN.
		assertEquals(List.of("CRM.CUSTOMERS", "CRM.ADDRESSES"), dataflow.get("sourceTables"));
		Map<?, ?> fullName = (Map<?, ?>) ((List<?>) dataflow.get("columns")).get(1);
		assertEquals("FULL_NAME", fullName.get("targetColumn"));
		// The concatenation reads from two tables, so both columns appear in its lineage.
		assertEquals(List.of("CRM.CUSTOMERS.FIRST_NAME", "CRM.ADDRESSES.CITY"), fullName.get("sourceColumns"));
	}

	@Test
	void detailedRoutineGivesTheSelectsAliasesAndItsLabels() throws Exception {
		// Covers both alias forms, AS ORDER_ID and bare TOTAL, and an aggregate whose argument
		// still counts as a source column.
		Map<String, Object> dataflow = parse(SQL_JSON_Detailed.sqlFile("SELECT o.ID AS ORDER_ID, SUM(o.AMOUNT) TOTAL FROM ORDERS o GROUP BY o.ID"));
		assertEquals("Informatica", dataflow.get("sourceSystem"));
		// A plain SELECT has no target; get gives null whether the key is absent or set to JSON
		// null.
		assertEquals(null, dataflow.get("targetTable"));
		Map<?, ?> total = (Map<?, ?>) ((List<?>) dataflow.get("columns")).get(1);
		assertEquals("TOTAL", total.get("targetColumn"));
		assertEquals(List.of("ORDERS.AMOUNT"), total.get("sourceColumns"));
	}

	@Test
	void blankSqlGivesAnEmptyText() throws Exception {
		// Blank input gives an empty string rather than JSON, so the result is compared directly
		// and not parsed.
		assertEquals("", INFA_SQL_PARSER.sqlFile("  "));
	}
}
