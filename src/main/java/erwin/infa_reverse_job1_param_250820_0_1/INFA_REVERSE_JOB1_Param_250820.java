/*
 * Reads one export XML and turns each MAPPING it holds into a line of a CSV-style mapping list and
 * two JSON files. runJobInTOS fills the shared context map from the arguments, then
 * tFileInputXML_1Process walks REPOSITORY, FOLDER and MAPPING and calls tMappingProcess once per
 * mapping with a shared LinkedHashSet of list lines. tMappingProcess builds row lists from
 * INSTANCE, SHORTCUT, CONNECTOR and TRANSFORMATION elements and joins them through hash lookups,
 * in the tMap, tUniqRow and row names used throughout. Before each tMap is read, storeTempData
 * sorts its buffered rows and round-trips them through a temp file with each row type's writeData
 * and readData. The property file is written only after every mapping has been processed.
 */
package erwin.infa_reverse_job1_param_250820_0_1;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.xml.parsers.DocumentBuilderFactory;

import org.codehaus.jackson.map.ObjectMapper;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import routines.system.IPersistableRow;

/**
 * Child job: reads one export (context XML_FILE) and writes the mapping list (PROPERTY_FILE) and,
 * for every mapping listed, its spec rows (SPEC_JSON_DIR) and key values (KEY_VALUE_JSON_DIR) as
 * MAP_NAME.json.
 */
public class INFA_REVERSE_JOB1_Param_250820 {

	/**
	 * Filled only by runJobInTOS, so it must run first; a missing key makes get return null, new
	 * File(null) then throws NullPointerException, and the run returns 1.
	 */
	private final Map<String, String> context = new HashMap<String, String>();

	/** One per INSTANCE of a mapping. */
	public static class row153Struct {
		/**
		 * The lock and the byte buffer are static, so all instances of this struct share one
		 * buffer, and SortableRow_tMap_1 reads through row153Struct's pair as well.
		 */
		final static byte[] commonByteArrayLock_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[0];
		static byte[] commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[0];

		public String MAP_NAME;
		public String INSTANCE_NAME;
		public String TRANFORMATION_NAME;
		/**
		 * REUSABLE and TYPE copy the INSTANCE's REUSABLE and TRANSFORMATION_TYPE attributes; TYPE
		 * is later compared against "Target Definition" and "Source Definition".
		 */
		public String REUSABLE;
		public String TYPE;
	}

	/** One per row153 whose TRANFORMATION_NAME is the NAME of a SHORTCUT of the folder. */
	public static class out53Struct {
		final static byte[] commonByteArrayLock_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[0];
		static byte[] commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[0];

		public String MAP_NAME;
		public String INSTANCE_NAME;
		/**
		 * NAME equals the instance's TRANFORMATION_NAME, and REFOBJECTNAME is what tMap_1 puts in
		 * its place.
		 */
		public String NAME;
		public String REFOBJECTNAME;

		/**
		 * Reads one length-prefixed string. Growth example: an empty buffer and length 20 give
		 * 1024 bytes; length 3000 with a 1024-byte buffer gives 6000.
		 */
		private String readString(ObjectInputStream dis) throws IOException {
			int length = dis.readInt();
			if (length == -1) {
				return null;
			}
			if (length > commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length) {
				if (length < 1024 && commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820.length == 0) {
					commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[1024];
				} else {
					commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[2 * length];
				}
			}
			dis.readFully(commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
			return new String(commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820, 0, length);
		}

		/**
		 * The written length is the byte count under the platform default charset, which
		 * readString decodes with the same default.
		 */
		private void writeString(String str, ObjectOutputStream dos) throws IOException {
			if (str == null) {
				dos.writeInt(-1);
			} else {
				byte[] byteArray = str.getBytes();
				dos.writeInt(byteArray.length);
				dos.write(byteArray);
			}
		}

		/**
		 * Fields are read in the order writeData writes them; reordering one side alone misreads
		 * every later field.
		 */
		public void readData(ObjectInputStream dis) {
			synchronized (commonByteArrayLock_ERWIN_INFA_REVERSE_JOB1_Param_250820) {
				try {
					this.MAP_NAME = readString(dis);
					this.INSTANCE_NAME = readString(dis);
					this.NAME = readString(dis);
					this.REFOBJECTNAME = readString(dis);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
		}

		public void writeData(ObjectOutputStream dos) {
			try {
				writeString(this.MAP_NAME, dos);
				writeString(this.INSTANCE_NAME, dos);
				writeString(this.NAME, dos);
				writeString(this.REFOBJECTNAME, dos);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}

		/**
		 * Lists the four columns in their declared order, e.g.
		 * "MAP_NAME=M1,INSTANCE_NAME=SQ,NAME=S,REFOBJECTNAME=T".
		 */
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("MAP_NAME=" + MAP_NAME);
			sb.append(",INSTANCE_NAME=" + INSTANCE_NAME);
			sb.append(",NAME=" + NAME);
			sb.append(",REFOBJECTNAME=" + REFOBJECTNAME);
			return sb.toString();
		}
	}

	/** tMap_1 output: row153 with TRANFORMATION_NAME resolved through the shortcuts. */
	public static class row137Struct {
		final static byte[] commonByteArrayLock_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[0];
		static byte[] commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[0];

		public String MAP_NAME;
		public String INSTANCE_NAME;
		/**
		 * Holds the shortcut's REFOBJECTNAME when the instance points at a shortcut; otherwise it
		 * holds the instance's own transformation name.
		 */
		public String TRANFORMATION_NAME;
		public String REUSABLE;
		public String TYPE;
	}

	/** One per CONNECTOR of a mapping: INSTANCE_NAME is the TOINSTANCE. */
	public static class row119Struct {
		public String MAP_NAME;
		public String INSTANCE_NAME;
		/**
		 * FROMINSTANCE and FROMFIELD name the upstream end of the connector, and TOFIELD the port
		 * on INSTANCE_NAME.
		 */
		public String FROMINSTANCE;
		public String FROMFIELD;
		public String TOFIELD;
	}

	/** tMap_21 output: a link into an instance, with that instance's resolved name and type. */
	public static class out21Struct {
		public String MAP_NAME;
		public String INSTANCE_NAME;
		public String TRANFORMATION_NAME;
		public String TYPE;
		public String FROMINSTANCE;
		public String FROMFIELD;
		public String TOFIELD;
	}

	/** The one row of the current folder, tMap_41's lookup. */
	public static class row2Struct {
		public String REPOSITORY_NAME;
		public String FOLDER_NAME;
	}

	/** One per row137. */
	public static class row9Struct {
		final static byte[] commonByteArrayLock_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[0];
		static byte[] commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[0];

		public String MAP_NAME;
		public String INSTANCE_NAME;
		public String TRANFORMATION_NAME;
	}

	/** One per TABLEATTRIBUTE of a transformation visible to the mapping. */
	public static class row105Struct {
		final static byte[] commonByteArrayLock_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[0];
		static byte[] commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[0];

		public String REPOSITORY_NAME;
		public String FOLDER_NAME;
		public String TRANSFORMATION_NAME;
		public String TRANSFORMATION_TYPE;
		public String ATTRIBUTE_NAME;
		public String ATTRIBUTE_VALUE;
	}

	/** One per TRANSFORMFIELD of a transformation visible to the mapping. */
	public static class row108Struct {
		final static byte[] commonByteArrayLock_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[0];
		static byte[] commonByteArray_ERWIN_INFA_REVERSE_JOB1_Param_250820 = new byte[0];

		public String DESCRIPTION;
		public String NAME;
		/**
		 * OBJECTVERSION, VERSIONNUMBER, DESCRIPTION, NAME, REUSABLE and TYPE describe the
		 * transformation; DESCRIPTION1, NAME1 and the remaining columns describe one of its
		 * fields.
		 */
		public Integer OBJECTVERSION;
		public String REUSABLE;
		public String TYPE;
		public Integer VERSIONNUMBER;
		public String DATATYPE;
		public String DEFAULTVALUE;
		public String DESCRIPTION1;
		public String NAME1;
		public String PICTURETEXT;
		public String PORTTYPE;
		public Integer PRECISION;
		public Integer SCALE;
	}

	/**
	 * Reads the context from the arguments "--context_param NAME=VALUE"; other arguments are
	 * ignored. Returns 0 when the outputs are written, 1 when they could not be.
	 */
	public int runJobInTOS(String[] args) {
		// Example: "--context_param XML_FILE=/in/a.xml" puts XML_FILE -> "/in/a.xml". Only the
		// first '=' splits, so values may contain '='. A name and value passed as a separate
		// following argument are not picked up.
		for (String arg : args) {
			if (arg.startsWith("--context_param")) {
				String keyValue = arg.substring("--context_param".length()).trim();
				int index = keyValue.indexOf('=');
				if (index > -1) {
					context.put(keyValue.substring(0, index), keyValue.substring(index + 1));
				}
			}
		}
		// Any exception from parsing, file writing or a missing context key becomes exit code 1,
		// with the message on standard error. Files already written stay on disk.
		try {
			tFileInputXML_1Process();
			return 0;
		} catch (Exception e) {
			System.err.println("INFA_REVERSE_JOB1_Param_250820: " + e);
			return 1;
		}
	}

	private void tFileInputXML_1Process() throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Exports name their DTD, which is not shipped with them.
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Document document = factory.newDocumentBuilder().parse(new File(context.get("XML_FILE")));
		// Both directories are created before any mapping is processed. Their values are later
		// joined to MAP_NAME with no separator, so they need a trailing one: "/out/spec/" gives
		// "/out/spec/M1.json".
		new File(context.get("SPEC_JSON_DIR")).mkdirs();
		new File(context.get("KEY_VALUE_JSON_DIR")).mkdirs();
		// A set, so a line produced by several instances or mappings appears once, in the order it
		// was first added.
		Set<String> mappingList = new LinkedHashSet<String>();
		for (Element repository : children(document.getDocumentElement(), "REPOSITORY")) {
			for (Element folder : children(repository, "FOLDER")) {
				for (Element mapping : children(folder, "MAPPING")) {
					tMappingProcess(repository, folder, mapping, mappingList);
				}
			}
		}
		// The header is always written, so an export with no listed mapping still produces a
		// one-line file.
		StringBuilder propertyFile = new StringBuilder("PARENT_SUBJECT,SUB_SUBJECT,MAP_NAME\n");
		for (String line : mappingList) {
			propertyFile.append(line).append("\n");
		}
		// Files.writeString encodes as UTF-8 and replaces any existing file.
		Files.writeString(Paths.get(context.get("PROPERTY_FILE")), propertyFile);
	}

	/** Runs the flows of one mapping and writes its JSON files when it is listed. */
	private void tMappingProcess(Element repository, Element folder, Element mapping, Set<String> mappingList) throws IOException {
		String MAP_NAME = mapping.getAttribute("NAME");
		// children returns a fresh list, so adding the folder's transformations after the
		// mapping's own does not touch the DOM. Both kinds are then matched by name.
		List<Element> transformations = children(mapping, "TRANSFORMATION");
		transformations.addAll(children(folder, "TRANSFORMATION"));
		// When two shortcuts share a NAME, the later one in document order wins.
		Map<String, Element> shortcuts = new HashMap<String, Element>();
		for (Element shortcut : children(folder, "SHORTCUT")) {
			shortcuts.put(shortcut.getAttribute("NAME"), shortcut);
		}

		// row153 and out53
		List<row153Struct> row153List = new ArrayList<row153Struct>();
		List<out53Struct> out53List = new ArrayList<out53Struct>();
		// DOM getAttribute returns "" for an absent attribute, so these columns are never null.
		for (Element instance : children(mapping, "INSTANCE")) {
			row153Struct row153 = new row153Struct();
			row153.MAP_NAME = MAP_NAME;
			row153.INSTANCE_NAME = instance.getAttribute("NAME");
			row153.TRANFORMATION_NAME = instance.getAttribute("TRANSFORMATION_NAME");
			row153.REUSABLE = instance.getAttribute("REUSABLE");
			row153.TYPE = instance.getAttribute("TRANSFORMATION_TYPE");
			row153List.add(row153);
			Element shortcut = shortcuts.get(row153.TRANFORMATION_NAME);
			if (shortcut != null) {
				out53Struct out53 = new out53Struct();
				out53.MAP_NAME = row153.MAP_NAME;
				out53.INSTANCE_NAME = row153.INSTANCE_NAME;
				out53.NAME = shortcut.getAttribute("NAME");
				out53.REFOBJECTNAME = shortcut.getAttribute("REFOBJECTNAME");
				out53List.add(out53);
			}
		}

		// tUniqRow_2: out53 -> copyOfout53
		List<rowStruct_tUniqRow_2> copyOfout53List = new ArrayList<rowStruct_tUniqRow_2>();
		// A row is kept only when duplicateTo reports no match against any row kept so far. The id
		// counter increases for every input row, kept or not.
		long nb_uniq_tUniqRow_2 = 0;
		for (out53Struct out53 : out53List) {
			rowStruct_tUniqRow_2 finder_tUniqRow_2 = new rowStruct_tUniqRow_2(this);
			finder_tUniqRow_2.MAP_NAME = out53.MAP_NAME;
			finder_tUniqRow_2.INSTANCE_NAME = out53.INSTANCE_NAME;
			finder_tUniqRow_2.NAME = out53.NAME;
			finder_tUniqRow_2.REFOBJECTNAME = out53.REFOBJECTNAME;
			finder_tUniqRow_2.id_tUniqRow_2 = ++nb_uniq_tUniqRow_2;
			boolean duplicate = false;
			for (rowStruct_tUniqRow_2 kept : copyOfout53List) {
				duplicate = duplicate || finder_tUniqRow_2.duplicateTo(kept);
			}
			if (!duplicate) {
				copyOfout53List.add(finder_tUniqRow_2);
			}
		}

		// tMap_1: row153 + lookup copyOfout53 on NAME (first match, outer join) -> row137
		Map<String, out53Struct> tHash_Lookup_copyOfout53 = new HashMap<String, out53Struct>();
		// putIfAbsent keeps the first kept row for each NAME, which gives the first-match lookup.
		for (out53Struct copyOfout53 : copyOfout53List) {
			tHash_Lookup_copyOfout53.putIfAbsent(copyOfout53.NAME, copyOfout53);
		}
		List<SortableRow_tMap_1> buffer_tMap_1 = new ArrayList<SortableRow_tMap_1>();
		for (row153Struct row153 : row153List) {
			SortableRow_tMap_1 sortableRow = new SortableRow_tMap_1(this);
			sortableRow.fillFrom(row153, row153.TRANFORMATION_NAME);
			buffer_tMap_1.add(sortableRow);
		}
		List<row137Struct> row137List = new ArrayList<row137Struct>();
		// Collections.sort is stable, so row137List comes back ordered by the key passed to
		// fillFrom, TRANFORMATION_NAME, with instances that share a key keeping document order.
		for (SortableRow_tMap_1 sortableRow : storeTempData("tMap_1", buffer_tMap_1,
				() -> new SortableRow_tMap_1(this))) {
			row153Struct row153 = new row153Struct();
			sortableRow.copyDataTo(row153);
			out53Struct copyOfout53 = tHash_Lookup_copyOfout53.get(sortableRow.exprKey_copyOfout53__NAME);
			row137Struct row137 = new row137Struct();
			row137.MAP_NAME = row153.MAP_NAME;
			row137.INSTANCE_NAME = row153.INSTANCE_NAME;
			// Example: instance transformation "SC_ORD" with shortcut SC_ORD whose REFOBJECTNAME
			// is "ORDERS" gives "ORDERS"; when no shortcut matches, the name is kept.
			row137.TRANFORMATION_NAME = copyOfout53 != null ? copyOfout53.REFOBJECTNAME : row153.TRANFORMATION_NAME;
			row137.REUSABLE = row153.REUSABLE;
			row137.TYPE = row153.TYPE;
			row137List.add(row137);
		}

		// tMap_21: row137 + lookup row119 on MAP_NAME + INSTANCE_NAME (all matches, inner join) -> out21
		Map<List<String>, List<row119Struct>> tHash_Lookup_row119 = new HashMap<List<String>, List<row119Struct>>();
		for (Element connector : children(mapping, "CONNECTOR")) {
			row119Struct row119 = new row119Struct();
			row119.MAP_NAME = MAP_NAME;
			row119.INSTANCE_NAME = connector.getAttribute("TOINSTANCE");
			row119.FROMINSTANCE = connector.getAttribute("FROMINSTANCE");
			row119.FROMFIELD = connector.getAttribute("FROMFIELD");
			row119.TOFIELD = connector.getAttribute("TOFIELD");
			tHash_Lookup_row119.computeIfAbsent(Arrays.asList(row119.MAP_NAME, row119.INSTANCE_NAME), key -> new ArrayList<row119Struct>()).add(row119);
		}
		List<SortableRow_tMap_21> buffer_tMap_21 = new ArrayList<SortableRow_tMap_21>();
		for (row137Struct row137 : row137List) {
			SortableRow_tMap_21 sortableRow = new SortableRow_tMap_21(this);
			sortableRow.fillFrom(row137, row137.MAP_NAME, row137.INSTANCE_NAME);
			buffer_tMap_21.add(sortableRow);
		}
		List<out21Struct> out21List = new ArrayList<out21Struct>();
		for (SortableRow_tMap_21 sortableRow : storeTempData("tMap_21", buffer_tMap_21,
				() -> new SortableRow_tMap_21(this))) {
			row137Struct row137 = new row137Struct();
			sortableRow.copyDataTo(row137);
			// Inner join: an instance that no connector leads into produces no out21 row, and an
			// instance with three incoming connectors produces three.
			for (row119Struct row119 : tHash_Lookup_row119.getOrDefault(
					Arrays.asList(sortableRow.exprKey_row119__MAP_NAME, sortableRow.exprKey_row119__INSTANCE_NAME), new ArrayList<row119Struct>())) {
				out21Struct out21 = new out21Struct();
				out21.MAP_NAME = row137.MAP_NAME;
				out21.INSTANCE_NAME = row137.INSTANCE_NAME;
				out21.TRANFORMATION_NAME = row137.TRANFORMATION_NAME;
				out21.TYPE = row137.TYPE;
				out21.FROMINSTANCE = row119.FROMINSTANCE;
				out21.FROMFIELD = row119.FROMFIELD;
				out21.TOFIELD = row119.TOFIELD;
				out21List.add(out21);
			}
		}

		// tMap_41: row9 + lookup the folder's row (all rows) -> the mapping-list line
		row2Struct row2 = new row2Struct();
		row2.REPOSITORY_NAME = repository.getAttribute("NAME");
		row2.FOLDER_NAME = folder.getAttribute("NAME");
		List<SortableRow_tMap_41> buffer_tMap_41 = new ArrayList<SortableRow_tMap_41>();
		for (row137Struct row137 : row137List) {
			row9Struct row9 = new row9Struct();
			row9.MAP_NAME = row137.MAP_NAME;
			row9.INSTANCE_NAME = row137.INSTANCE_NAME;
			row9.TRANFORMATION_NAME = row137.TRANFORMATION_NAME;
			SortableRow_tMap_41 sortableRow = new SortableRow_tMap_41(this);
			sortableRow.fillFrom(row9);
			buffer_tMap_41.add(sortableRow);
		}
		// storeTempData returns one row per buffered row, so listed is true exactly when the
		// mapping has at least one INSTANCE; a mapping with none gets no list line and no JSON
		// files.
		boolean listed = false;
		for (SortableRow_tMap_41 sortableRow : storeTempData("tMap_41", buffer_tMap_41,
				() -> new SortableRow_tMap_41(this))) {
			row9Struct row9 = new row9Struct();
			sortableRow.copyDataTo(row9);
			mappingList.add(row2.REPOSITORY_NAME + "," + row2.FOLDER_NAME + "," + row9.MAP_NAME);
			listed = true;
		}
		if (!listed) {
			return;
		}

		// row118 and row111: the row137 rows on their resolved TRANFORMATION_NAME, for tMap_48 and tMap_53
		Map<String, List<row137Struct>> tHash_Lookup_row118 = new HashMap<String, List<row137Struct>>();
		for (row137Struct row137 : row137List) {
			tHash_Lookup_row118.computeIfAbsent(row137.TRANFORMATION_NAME, key -> new ArrayList<row137Struct>()).add(row137);
		}
		Map<String, List<row137Struct>> tHash_Lookup_row111 = tHash_Lookup_row118;

		// tMap_48: row105 + lookup row118 on TRANSFORMATION_NAME (all matches, inner join) -> key values
		List<SortableRow_tMap_48> buffer_tMap_48 = new ArrayList<SortableRow_tMap_48>();
		List<SortableRow_tMap_53> buffer_tMap_53 = new ArrayList<SortableRow_tMap_53>();
		// A transformation defined in both the mapping and the folder under one name contributes
		// its attributes and fields twice.
		for (Element transformation : transformations) {
			for (Element tableAttribute : children(transformation, "TABLEATTRIBUTE")) {
				row105Struct row105 = new row105Struct();
				row105.REPOSITORY_NAME = row2.REPOSITORY_NAME;
				row105.FOLDER_NAME = row2.FOLDER_NAME;
				row105.TRANSFORMATION_NAME = transformation.getAttribute("NAME");
				row105.TRANSFORMATION_TYPE = transformation.getAttribute("TYPE");
				row105.ATTRIBUTE_NAME = tableAttribute.getAttribute("NAME");
				row105.ATTRIBUTE_VALUE = tableAttribute.getAttribute("VALUE");
				SortableRow_tMap_48 sortableRow = new SortableRow_tMap_48(this);
				sortableRow.fillFrom(row105, row105.TRANSFORMATION_NAME);
				buffer_tMap_48.add(sortableRow);
			}
			for (Element transformField : children(transformation, "TRANSFORMFIELD")) {
				row108Struct row108 = new row108Struct();
				row108.DESCRIPTION = transformation.getAttribute("DESCRIPTION");
				row108.NAME = transformation.getAttribute("NAME");
				row108.OBJECTVERSION = toInteger(transformation.getAttribute("OBJECTVERSION"));
				row108.REUSABLE = transformation.getAttribute("REUSABLE");
				row108.TYPE = transformation.getAttribute("TYPE");
				row108.VERSIONNUMBER = toInteger(transformation.getAttribute("VERSIONNUMBER"));
				row108.DATATYPE = transformField.getAttribute("DATATYPE");
				row108.DEFAULTVALUE = transformField.getAttribute("DEFAULTVALUE");
				row108.DESCRIPTION1 = transformField.getAttribute("DESCRIPTION");
				row108.NAME1 = transformField.getAttribute("NAME");
				row108.PICTURETEXT = transformField.getAttribute("PICTURETEXT");
				row108.PORTTYPE = transformField.getAttribute("PORTTYPE");
				row108.PRECISION = toInteger(transformField.getAttribute("PRECISION"));
				row108.SCALE = toInteger(transformField.getAttribute("SCALE"));
				SortableRow_tMap_53 sortableRow = new SortableRow_tMap_53(this);
				sortableRow.fillFrom(row108, row108.NAME);
				buffer_tMap_53.add(sortableRow);
			}
		}
		List<Map<String, String>> keyValues = new ArrayList<Map<String, String>>();
		for (SortableRow_tMap_48 sortableRow : storeTempData("tMap_48", buffer_tMap_48,
				() -> new SortableRow_tMap_48(this))) {
			row105Struct row105 = new row105Struct();
			sortableRow.copyDataTo(row105);
			// Each instance using the transformation gets its own pair. Example: instance "SQ_ORD"
			// and attribute "Sql Query" give key "SQ_ORD.Sql Query". Attributes with an empty
			// VALUE are skipped.
			for (row137Struct row118 : tHash_Lookup_row118.getOrDefault(sortableRow.exprKey_row118__TRANSFORMATION_NAME, new ArrayList<row137Struct>())) {
				if (!row105.ATTRIBUTE_VALUE.isEmpty()) {
					Map<String, String> keyValue = new LinkedHashMap<String, String>();
					keyValue.put("key", row118.INSTANCE_NAME + "." + row105.ATTRIBUTE_NAME);
					keyValue.put("value", row105.ATTRIBUTE_VALUE);
					keyValues.add(keyValue);
				}
			}
		}

		// tMap_53: row108 + lookup row111 on NAME (all matches, inner join) -> the ports of each instance
		Map<List<String>, String> portTypes = new HashMap<List<String>, String>();
		for (SortableRow_tMap_53 sortableRow : storeTempData("tMap_53", buffer_tMap_53,
				() -> new SortableRow_tMap_53(this))) {
			row108Struct row108 = new row108Struct();
			sortableRow.copyDataTo(row108);
			for (row137Struct row111 : tHash_Lookup_row111.getOrDefault(sortableRow.exprKey_row111__TRANSFORMATION_NAME, new ArrayList<row137Struct>())) {
				// Key is [instance, port name] and value is like "string(10,0)"; an absent
				// precision or scale prints as "null". A later field with the same key overwrites
				// the earlier one.
				portTypes.put(Arrays.asList(row111.INSTANCE_NAME, row108.NAME1), row108.DATATYPE + "(" + row108.PRECISION + "," + row108.SCALE + ")");
			}
		}

		// Spec rows: each link into a target instance, traced back through the links to where it starts.
		Map<String, row137Struct> instances = new HashMap<String, row137Struct>();
		// An instance name seen twice keeps its last row.
		for (row137Struct row137 : row137List) {
			instances.put(row137.INSTANCE_NAME, row137);
		}
		Map<List<String>, out21Struct> linksInto = new HashMap<List<String>, out21Struct>();
		for (out21Struct out21 : out21List) {
			// putIfAbsent keeps only the first connector into each instance port, so the trace
			// below follows one path.
			linksInto.putIfAbsent(Arrays.asList(out21.INSTANCE_NAME, out21.TOFIELD), out21);
		}
		List<Map<String, String>> specRows = new ArrayList<Map<String, String>>();
		for (out21Struct out21 : out21List) {
			if (!"Target Definition".equals(out21.TYPE)) {
				continue;
			}
			String fromInstance = out21.FROMINSTANCE;
			String fromField = out21.FROMFIELD;
			LinkedList<String> passed = new LinkedList<String>();
			// The walk runs at most out21List.size() steps, which ends it even when links form a
			// cycle. Trace of SRC.a -> SQ.a -> EXP.a -> TGT.a: from EXP add EXP and move to SQ,
			// add SQ and move to SRC, then stop at the source; businessRule is "SQ -> EXP".
			for (int step = 0; step < out21List.size(); step++) {
				row137Struct at = instances.get(fromInstance);
				out21Struct into = linksInto.get(Arrays.asList(fromInstance, fromField));
				// The walk also stops at the first port no connector leads into; that instance and
				// port then become the source.
				if ((at != null && "Source Definition".equals(at.TYPE)) || into == null) {
					break;
				}
				passed.addFirst(fromInstance);
				fromInstance = into.FROMINSTANCE;
				fromField = into.FROMFIELD;
			}
			row137Struct source = instances.get(fromInstance);
			Map<String, String> specRow = new LinkedHashMap<String, String>();
			// When the start instance is unknown, its name stands in for the table name.
			specRow.put("sourceTableName", source != null ? source.TRANFORMATION_NAME : fromInstance);
			specRow.put("sourceColumnName", fromField);
			specRow.put("targetTableName", out21.TRANFORMATION_NAME);
			specRow.put("targetColumnName", out21.TOFIELD);
			// The datatype is that of the port feeding the target, looked up by FROMINSTANCE and
			// FROMFIELD, or "" when that port has no entry.
			specRow.put("targetColumnDatatype", portTypes.getOrDefault(Arrays.asList(out21.FROMINSTANCE, out21.FROMFIELD), ""));
			specRow.put("businessRule", String.join(" -> ", passed));
			specRows.add(specRow);
		}

		// Each file is a JSON array of objects; the LinkedHashMaps keep the key order shown above.
		// Existing files of the same name are replaced.
		ObjectMapper mapper = new ObjectMapper();
		mapper.writeValue(new File(context.get("SPEC_JSON_DIR") + MAP_NAME + ".json"), specRows);
		mapper.writeValue(new File(context.get("KEY_VALUE_JSON_DIR") + MAP_NAME + ".json"), keyValues);
	}

	/**
	 * A tMap's "store temp data": the buffered main rows, sorted on their lookup keys, are written
	 * to one temp file and read back in that order.
	 */
	private <R extends Comparable<R> & IPersistableRow<R>> List<R> storeTempData(String tMapName, List<R> buffer, Supplier<R> newRow) throws IOException {
		// Ordering comes from each row type's compareTo; for SortableRow_tMap_1 that is its key
		// alone. The rows read back are new objects from newRow and carry only what writeData
		// stored.
		Collections.sort(buffer);
		File tempFile = File.createTempFile(tMapName + "_", ".bin");
		try {
			try (ObjectOutputStream dos = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(tempFile)))) {
				for (R row : buffer) {
					row.writeData(dos);
				}
			}
			List<R> rows = new ArrayList<R>();
			try (ObjectInputStream dis = new ObjectInputStream(new BufferedInputStream(new FileInputStream(tempFile)))) {
				// The read count comes from the buffer, so writeData and readData of a row type
				// must consume the same fields in the same order.
				for (int i = 0; i < buffer.size(); i++) {
					R row = newRow.get();
					row.readData(dis);
					rows.add(row);
				}
			}
			return rows;
		} finally {
			// Runs on success and on failure alike. The result of delete is not checked.
			tempFile.delete();
		}
	}

	/**
	 * Only direct children are matched, in document order; deeper elements with the same tag are
	 * not.
	 */
	private static List<Element> children(Element parent, String tagName) {
		List<Element> elements = new ArrayList<Element>();
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && tagName.equals(node.getNodeName())) {
				elements.add((Element) node);
			}
		}
		return elements;
	}

	/**
	 * An empty value gives null. Otherwise the trimmed text must parse as a decimal int, or
	 * NumberFormatException ends the run with exit code 1.
	 */
	private static Integer toInteger(String value) {
		return value.isEmpty() ? null : Integer.valueOf(value.trim());
	}
}
