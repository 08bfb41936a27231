/*
 * Passes the SQL text to ErwinSQLParser.sqlToDataflow with fixed type and dialect strings and a
 * fixed grammar file path, then calls getClear on the parser and returns the string it produced.
 */
package routines;

import com.ads.sqlparser.v1.ErwinSQLParser;

public class INFA_SQL_PARSER {

	public static void main(String[] args) {

		try {

			String sqlfile1 = "";
			sqlFile(sqlfile1);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public static String sqlFile(String sqlfile) throws Exception {

		// Returned still empty when the parser throws, because the catch below only prints the
		// stack trace.
		String json = "";
		try {
		String filesql = new String(sqlfile);
	
		ErwinSQLParser sqltojsonobj = new ErwinSQLParser();
		
		json = sqltojsonobj.sqlToDataflow(
				filesql, "INFORMATICA", "SQL",
				"INFORMATICA", "SQL", "oracle",
				"E:\\Goldparser\\files\\grammerBr.egt", "", "");
		
		sqltojsonobj.getClear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return json;
	}

}
