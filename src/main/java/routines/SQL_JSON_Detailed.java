/*
 * Passes the SQL text to ErwinSqlParserProtective.sqlToDataflow with fixed type and dialect
 * strings and a fixed grammar file path, then calls getClear on the parser and returns the string
 * it produced.
 */
package routines;

import com.ads.sqlparser.v1.ErwinSqlParserProtective;

public class SQL_JSON_Detailed {

	public static void main(String[] args) {

		try {

			String sqlfile1=""; 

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
	
		ErwinSqlParserProtective sqltojsonobj = new ErwinSqlParserProtective();

		json = sqltojsonobj.sqlToDataflow(
		filesql, "Informatica",
		"SQL", "Informatica", "SQL",
		"oracle", "E:\\Goldparser\\files\\grammerBr.egt");

		sqltojsonobj.getClear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return json;
	
	}

}
