/*
 * Reads a file of bracketed section headers and $-prefixed lines in one pass: lines under [Global]
 * starting with $ or #$ are kept whole, and $$ lines under any other header are kept with that
 * header as a prefix. Each global name found in the section lines is then replaced by a
 * placeholder built from the name. The output lists every global line prefixed with [Global]-->,
 * followed by the section lines.
 */
package routines;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class Infa_Param_File_Process_23 {

	
	/**
	 * main is empty; all the work is in doProcess.
	 */
	public static void main(String[] args) {

	}
	
	public static void doProcess(String inputFilePath,String outputFilePath) {
		try {
			List<String> globalData = new ArrayList<>();
			StringBuilder workflowDataBuilder = new StringBuilder();
			StringBuilder globalDataBuilder = new StringBuilder();

			File file = new File(inputFilePath);

			BufferedReader br = new BufferedReader(new FileReader(file));


			String dataLine;

			// isGlobal holds from a [Global] header to the next other header; $$ lines before the
			// first other header belong to no section and are dropped.
			boolean isGlobal = false;
			boolean isLocal = false;
			String parentRecord = "";

			while ((dataLine = br.readLine()) != null) {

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
			br.close();
			
			String workflowDataBuilderString=workflowDataBuilder.toString();
			
			for (String line : globalData) {

				// Only the text before the first '=' is used, as the name; a line without '=' is
				// taken whole as the name.
				String lines[] = line.split("=");
				lines[0] = lines[0].trim();

				
				if (workflowDataBuilderString.contains(lines[0])) {
					// quoteReplacement turns $ into \$, which as a regex is a literal dollar sign,
					// so every $ is dropped: #$X gives #X.
					String temp = lines[0].replaceAll(Matcher.quoteReplacement("$"), "");// Replace $ with empty String

					// Example: $$Src becomes Src_ERWIN_DATA. quoteReplacement escapes '$', so the
					// name matches literally as a regex; the lookahead leaves $$SrcDir alone.
					workflowDataBuilderString = workflowDataBuilderString.replaceAll(Matcher.quoteReplacement(lines[0]) + "(?!\\w)",temp+"_ERWIN_DATA");
					
				}
				
			}
			
			for (String glbData : globalData) {
				
				globalDataBuilder.append("[Global]-->"+glbData + "\n");
					
			}	
			
			
			FileWriter fw = new FileWriter(outputFilePath);

			// The section lines follow the global lines directly, with no blank line between them.
			globalDataBuilder.append(workflowDataBuilderString);

			fw.write(globalDataBuilder.toString());
			fw.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
}
