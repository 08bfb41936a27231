/*
 * Reads the input as UTF-8 with a Scanner and sorts its lines in one pass: lines under [Global]
 * starting with $ or #$ are kept whole, and $$ lines under other headers are kept with their
 * header as a prefix. Global names found in the section lines are replaced by a placeholder made
 * from the name, then each global line is written with a [Global]--> prefix, followed by the
 * section lines. Failures are logged, not thrown.
 */
package routines;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;

public class Infa_Param_File_Process_Srinu {

	
	public static void main(String[] args) throws Exception {

	}
	
	public static void doProcess(String inputFilePath,String outputFilePath) {
		
		try {
			List<String> globalData = new ArrayList<>();
			StringBuilder workflowDataBuilder = new StringBuilder();
			StringBuilder globalDataBuilder = new StringBuilder();

			Scanner scanner = new Scanner(new File(inputFilePath), "UTF-8");
			
			String dataLine = "";

			// isGlobal holds from a [Global] header to the next other header; isLocal turns on at
			// the first other header, so $$ lines before it are dropped.
			boolean isGlobal = false;
			boolean isLocal = false;
			String parentRecord = "";
			
			// Scanner does not throw on a read error or on bytes that are not UTF-8. hasNextLine
			// returns false, so the loop ends, and the error is thrown after it.
			while (scanner.hasNextLine()) {
				dataLine = scanner.nextLine();

				//Skip empty line
				if (dataLine == null || dataLine.trim().isEmpty())
					continue;

				if (dataLine.startsWith("[Global]")) {
					isGlobal = true;

					if (isGlobal && dataLine.startsWith("#$") || dataLine.startsWith("$") || dataLine.startsWith("$$")) {
						globalData.add(dataLine);
					}
					continue;
				}

				if (dataLine.startsWith("[")) {
					isGlobal = false;
					isLocal = true;
					parentRecord = dataLine;
				}
				
				if (!isGlobal && isLocal && dataLine != null && !dataLine.trim().isEmpty()) {
					
					if (dataLine.startsWith("$$")) {
						workflowDataBuilder.append(parentRecord + "->" + dataLine + "\n");
					}

				}

				if (isGlobal && dataLine != null && !dataLine.trim().isEmpty()) {

					if (dataLine.startsWith("#$") || dataLine.startsWith("$") || dataLine.startsWith("$$")) {
						globalData.add(dataLine);
					}

				}

			}
			scanner.close();
			// Throwing here sends a read failure recorded by the Scanner to the catch below, so it
			// is logged and no output file is written.
			if (scanner.ioException() != null)
				throw scanner.ioException();

			String workflowDataBuilderString=workflowDataBuilder.toString();
			
			for (String line : globalData) {

				String lines[] = line.split("=");
				// Only the trimmed text before the first '=' is used as the name.
				lines[0] = lines[0].trim();

				
				if (workflowDataBuilderString.contains(lines[0])) {
					// The regex \$ matches a literal dollar, so every $ in the name is dropped:
					// $$Src gives Src.
					String temp = lines[0].replaceAll(Matcher.quoteReplacement("$"), "");// Replace $ with empty String

					// Example: $$Src becomes Src_ERWIN_DATA everywhere the whole name appears in
					// the workflow text, and $$SrcDir is left alone.
					workflowDataBuilderString = workflowDataBuilderString.replaceAll(Matcher.quoteReplacement(lines[0]) + "(?!\\w)",temp+"_ERWIN_DATA");
					
				}
				
			}

			for (String glbData : globalData) {
				
				globalDataBuilder.append("[Global]-->"+glbData + "\n");
					
			}	
			
			
			FileWriter fw = new FileWriter(outputFilePath);

			// Section lines follow the global block directly, with no blank line.
			globalDataBuilder.append(workflowDataBuilderString);

			fw.write(globalDataBuilder.toString());
			fw.close();
			
		} catch (Exception e) {
			// The message is logged at SEVERE with the exception and its stack trace; the method
			// then returns normally.
			Logger.getLogger(Infa_Param_File_Process_Srinu.class.getName()).log(Level.SEVERE, "Error while processing the file", e);
		}
	}

	
}
