package com.ads.sqlparser.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.codehaus.jackson.map.ObjectMapper;

import net.sf.jsqlparser.expression.ExpressionVisitorAdapter;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.create.table.CreateTable;
import net.sf.jsqlparser.statement.insert.Insert;
import net.sf.jsqlparser.statement.merge.Merge;
import net.sf.jsqlparser.statement.select.FromItem;
import net.sf.jsqlparser.statement.select.Join;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.Select;
import net.sf.jsqlparser.statement.select.SelectItem;
import net.sf.jsqlparser.statement.update.Update;
import net.sf.jsqlparser.util.TablesNamesFinder;

/**
 * Stand-in for the outside SQL parser that turns one SQL statement into its dataflow as JSON text.
 * The parsing is handed on to JSqlParser; the grammar file and the two trailing arguments mean
 * nothing to it and are not used.
 */
public class ErwinSQLParser {

	private Map<String, Object> dataflow;

	public String sqlToDataflow(String sql, String sourceSystem, String sourceEnvironment, String targetSystem,
			String targetEnvironment, String dbType, String grammarFile, String unused1, String unused2) throws Exception {
		// SQL that doesn't parse, blank SQL included, throws the parser's JSQLParserException.
		Statement statement = CCJSqlParserUtil.parse(sql);
		Table target = null;
		Select select = null;
		List<Column> insertColumns = null;
		if (statement instanceof Insert) {
			target = ((Insert) statement).getTable();
			select = ((Insert) statement).getSelect();
			insertColumns = ((Insert) statement).getColumns();
		} else if (statement instanceof Update) {
			target = ((Update) statement).getTable();
		} else if (statement instanceof Merge) {
			target = ((Merge) statement).getTable();
		} else if (statement instanceof CreateTable && ((CreateTable) statement).getSelect() != null) {
			target = ((CreateTable) statement).getTable();
			select = ((CreateTable) statement).getSelect();
		} else if (statement instanceof Select) {
			select = (Select) statement;
		}
		Set<String> sourceTables = new TablesNamesFinder().getTables(statement);
		if (target != null) {
			sourceTables.remove(target.getFullyQualifiedName());
		}
		dataflow = new LinkedHashMap<String, Object>();
		dataflow.put("sourceSystem", sourceSystem);
		dataflow.put("sourceEnvironment", sourceEnvironment);
		dataflow.put("targetSystem", targetSystem);
		dataflow.put("targetEnvironment", targetEnvironment);
		dataflow.put("dbType", dbType);
		dataflow.put("sourceTables", sourceTables);
		dataflow.put("targetTable", target == null ? null : target.getFullyQualifiedName());
		dataflow.put("columns", select instanceof PlainSelect ? columns((PlainSelect) select, insertColumns) : new ArrayList<Object>());
		return new ObjectMapper().writeValueAsString(dataflow);
	}

	public void getClear() {
		dataflow = null;
	}

	private List<Map<String, Object>> columns(PlainSelect select, List<Column> insertColumns) {
		Map<String, String> tablesByAlias = new HashMap<String, String>();
		addTable(tablesByAlias, select.getFromItem());
		if (select.getJoins() != null) {
			for (Join join : select.getJoins()) {
				addTable(tablesByAlias, join.getFromItem());
			}
		}
		List<Map<String, Object>> columns = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < select.getSelectItems().size(); i++) {
			SelectItem<?> item = select.getSelectItems().get(i);
			String targetColumn = item.getAlias() != null ? item.getAlias().getName()
					: item.getExpression() instanceof Column ? ((Column) item.getExpression()).getColumnName() : null;
			if (insertColumns != null && i < insertColumns.size()) {
				targetColumn = insertColumns.get(i).getColumnName();
			}
			List<String> sourceColumns = new ArrayList<String>();
			item.getExpression().accept(new ExpressionVisitorAdapter<Void>() {
				@Override
				public <S> Void visit(Column column, S context) {
					String table = column.getTable() == null ? null : column.getTable().getFullyQualifiedName();
					table = tablesByAlias.getOrDefault(table, table);
					sourceColumns.add(table == null || table.isEmpty() ? column.getColumnName() : table + "." + column.getColumnName());
					return null;
				}
			}, null);
			Map<String, Object> column = new LinkedHashMap<String, Object>();
			column.put("targetColumn", targetColumn);
			column.put("expression", item.getExpression().toString());
			column.put("sourceColumns", sourceColumns);
			columns.add(column);
		}
		return columns;
	}

	private void addTable(Map<String, String> tablesByAlias, FromItem fromItem) {
		if (fromItem instanceof Table && fromItem.getAlias() != null) {
			tablesByAlias.put(fromItem.getAlias().getName(), ((Table) fromItem).getFullyQualifiedName());
		}
	}
}
