/*
 * Writes a parameter file, runs it through one of three processors chosen by a selector string,
 * and compares the whole output text. The sample holds a [Global] section and one session section
 * that refers to the globals.
 */
package routines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ParamFileProcessTest {

	private static final String SECTION = "[SALES.WF:wf_load.ST:s_m_load_customers]";
	private static final String PARAMETERS = "[Global]\n$$Env=PROD\n$$Schema=SALES_$$Env\n$$EnvDir=/data\n\n" + SECTION
			+ "\n$$Source=$$Env\n$DBConnection_Src=ORA\n$$Target=DW_MÜNCHEN\n$$Dir=$$EnvDir\n";
	/** What both placeholder variants write for PARAMETERS. */
	private static final String PLACEHOLDER_OUTPUT = "[Global]-->$$Env=PROD\n[Global]-->$$Schema=SALES_$$Env\n[Global]-->$$EnvDir=/data\n"
			+ SECTION + "->$$Source=Env_ERWIN_DATA\n" + SECTION + "->$$Target=DW_MÜNCHEN\n" + SECTION + "->$$Dir=EnvDir_ERWIN_DATA\n";

	@TempDir
	Path folder;

	private String process(String processor) throws Exception {
		return process(processor, PARAMETERS);
	}

	/**
	 * Every call writes the input and output to the same two files, replacing them.
	 */
	private String process(String processor, String parameters) throws Exception {
		Path input = folder.resolve("params.txt");
		Path output = folder.resolve("params_out.txt");
		Files.write(input, parameters.getBytes(StandardCharsets.UTF_8));
		// "23" and "Srinu" select those variants; any other string selects the base processor.
		if (processor.equals("23")) {
			Infa_Param_File_Process_23.doProcess(input.toString(), output.toString());
		} else if (processor.equals("Srinu")) {
			Infa_Param_File_Process_Srinu.doProcess(input.toString(), output.toString());
		} else {
			Infa_Param_File_Process.doProcess(input.toString(), output.toString());
		}
		return new String(Files.readAllBytes(output), StandardCharsets.UTF_8);
	}

	@Test
	void globalsAreResolvedAgainstEachOtherAndSubstitutedIntoTheSections() throws Exception {
		// Adds globals that refer to other globals, plus $PMSourceFileDir, which has a single $
		// and stays literal.
		String parameters = PARAMETERS.replace("\n\n", "\n$$Cond=STATUS='A'\n$$InFile=$PMSourceFileDir/orders.csv\n$$Full=$$InFile.bak\n\n")
				+ "$$Where=$$Cond\n$$Src=$$InFile\n";
		// $$Full=$$InFile.bak resolves to $PMSourceFileDir/orders.csv.bak, and $$Dir=$$EnvDir
		// gives /data rather than PRODDir, so the longer name $$EnvDir is replaced, not $$Env
		// followed by "Dir". This variant keeps the blank line.
		assertEquals("[Global]-->$$Env=PROD\n[Global]-->$$Schema=SALES_PROD\n[Global]-->$$EnvDir=/data\n[Global]-->$$Cond=STATUS='A'\n"
				+ "[Global]-->$$InFile=$PMSourceFileDir/orders.csv\n[Global]-->$$Full=$PMSourceFileDir/orders.csv.bak\n\n" + SECTION
				+ "->$$Source=PROD\n" + SECTION + "->$$Target=DW_MÜNCHEN\n" + SECTION + "->$$Dir=/data\n" + SECTION + "->$$Where=STATUS='A'\n" + SECTION
				+ "->$$Src=$PMSourceFileDir/orders.csv\n", process("", parameters));
	}

	@Test
	void placeholderVariantKeepsGlobalsVerbatimAndNamesThemInTheSections() throws Exception {
		assertEquals(PLACEHOLDER_OUTPUT, process("23"));
	}

	@Test
	void srinuVariantReadsUtf8AndWritesNothingForOtherBytes() throws Exception {
		assertEquals(PLACEHOLDER_OUTPUT, process("Srinu"));
		Path latin1 = folder.resolve("latin1.txt");
		// In ISO-8859-1 the Ü is a single byte that is not valid UTF-8, and the Srinu variant then
		// writes no output file.
		Files.write(latin1, PARAMETERS.getBytes(StandardCharsets.ISO_8859_1));
		Infa_Param_File_Process_Srinu.doProcess(latin1.toString(), folder.resolve("latin1_out.txt").toString());
		assertFalse(Files.exists(folder.resolve("latin1_out.txt")));
	}
}
