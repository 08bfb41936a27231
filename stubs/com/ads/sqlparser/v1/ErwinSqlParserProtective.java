package com.ads.sqlparser.v1;

/**
 * Stand-in for the outside SQL parser's variant that takes the first seven arguments only; it
 * hands on to the same JSqlParser-based dataflow.
 */
public class ErwinSqlParserProtective extends ErwinSQLParser {

	public String sqlToDataflow(String sql, String sourceSystem, String sourceEnvironment, String targetSystem,
			String targetEnvironment, String dbType, String grammarFile) throws Exception {
		return sqlToDataflow(sql, sourceSystem, sourceEnvironment, targetSystem, targetEnvironment, dbType, grammarFile, "", "");
	}
}
