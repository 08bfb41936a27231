/*
 * Passes the SQL text to ErwinSQLParser.sqlToDataflow with fixed type and dialect strings, a fixed
 * grammar file path and two empty arguments, then clears the parser and returns the result.
 */
package routines;

import com.ads.sqlparser.v1.ErwinSQLParser;

public class SQL_PARSER_LATEST {

	public static void main(String[] args) {

		try {

			String sqlfile1=""; 

			sqlFile(sqlfile1);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public static String sqlFile(String sqlfile) throws Exception {

		// Returned still empty when the parser throws, since the catch only prints the trace.
		String json = "";
		try {
		String filesql = new String(sqlfile);
	
		ErwinSQLParser sqltojsonobj = new ErwinSQLParser();
		
		json = sqltojsonobj.sqlToDataflow(filesql, "Informatica", "SQL",
				"Informatica", "SQL", "oracle",
				"E:\\Goldparser\\files\\grammerBr.egt", "", "");
		
		sqltojsonobj.getClear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return json;
	
	}

}
