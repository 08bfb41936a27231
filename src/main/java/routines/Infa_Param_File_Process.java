/*
 * Reads a file of bracketed section headers and $-prefixed name=value lines in one pass, then
 * writes a flattened copy. Lines under [Global] go into a list and a name-to-value map, and $$
 * lines under any other header are kept with that header as a prefix. Global values are put in
 * place of their names in the section lines, the map's values are resolved against each other, and
 * the output holds the map entries, a blank line, then the section lines.
 */
package routines;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

public class Infa_Param_File_Process {

	
	public static void main(String[] args) {

	}
	
	public static void doProcess(String inputFilePath,String outputFilePath) {
		try {
			List<String> globalData = new ArrayList<>();
			StringBuilder workflowDataBuilder = new StringBuilder();
			StringBuilder globalDataBuilder = new StringBuilder();

			File file = new File(inputFilePath);

			LinkedHashMap<String, String> globalDataMap = new LinkedHashMap<>();

			BufferedReader br = new BufferedReader(new FileReader(file));

			String dataLine;

			// isGlobal holds from a [Global] header until the next other header; isLocal turns on
			// at the first other header and stays on, so $$ lines before any header are dropped.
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
						// Example: under header [S1] the line $$Dir=/tmp is kept as
						// [S1]->$$Dir=/tmp.
						workflowDataBuilder.append(parentRecord + "->" + dataLine + "\n");
					}

				}

				if (isGlobal && dataLine != null && !dataLine.trim().isEmpty()) {

					if (dataLine.startsWith("#$") || dataLine.startsWith("$") || dataLine.startsWith("$$")) {

						String key="";
						String value="";
						try
						{
							// split drops trailing empty parts, so $$A= gives one part and stays
							// out of the map, though it is still added to globalData; the value is
							// the untrimmed text after the first '=', so $$A = x maps to " x".
							if(dataLine.contains("=") && dataLine.split("=").length >= 2)
							{
								 key =   dataLine.split("=")[0].trim();
								
								 value = dataLine.substring(dataLine.indexOf("=")+1, dataLine.length());
								
								globalDataMap.put(key, value);	
								
							}
						}catch(Exception e)
						{
							
						}
						
						globalData.add(dataLine);
					}

				}

			}
			br.close();
			
			String workflowDataBuilderString=workflowDataBuilder.toString();
			
			// The values put in here come from the raw lines, before the map resolution below, so
			// a value naming another global goes in as written.
			for (String line : globalData) {

				// Here lines[1] is everything after the first '=': "a=b=c" gives "b=c". A line
				// without '=' throws on lines[1], and the catch leaves the text unchanged. The name
				// is trimmed, as the map's key is.
				String lines[] = line.split("=", 2);
				lines[0] = lines[0].trim();

				
				if (workflowDataBuilderString.contains(lines[0])) {

					try
					{
						// quoteReplacement escapes '$', so a name like $$Var matches literally in
						// the regex; the lookahead keeps $$Var from matching inside $$VarDir.
						workflowDataBuilderString = workflowDataBuilderString.replaceAll(Matcher.quoteReplacement(lines[0]) + "(?!\\w)",Matcher.quoteReplacement(lines[1]));	
					}catch(Exception e){
						//may be parsing issue
					}
					
				}
				
			}
			
			// Resolve global parameters that refer to other global parameters
			for (Map.Entry<String, String> entrySet : globalDataMap.entrySet()) {
			
				String key = entrySet.getKey();
				String value = entrySet.getValue();
				// Example: with $$A=x before $$B=$$A/y, the outer pass on $$A turns $$B into x/y.
				// Putting an existing key only replaces its value, which LinkedHashMap does not
				// count as a structural change, so both loops keep iterating.
				for (Map.Entry<String, String> entrySet1 : globalDataMap.entrySet()) {
				
					String key1 = entrySet1.getKey();
					String value1 = entrySet1.getValue();
					if(value1.contains(key))
					{
						try
						{
							value1 = value1.replaceAll(Matcher.quoteReplacement(key) + "(?!\\w)", Matcher.quoteReplacement(value));
						}catch(Exception e){
							//may be parsing issue
						}
						
						//Now update the value
						globalDataMap.put(key1, value1);
					}
					
				}
				
			}
			
			for (Map.Entry<String, String> entrySet : globalDataMap.entrySet()) {
				
				String key = entrySet.getKey();
				String value = entrySet.getValue();
				
				// Lines come out in map insertion order; a repeated name keeps its first position
				// and its last value.
				String glbData = "[Global]-->"+key+"="+value;
				
				globalDataBuilder.append(glbData + "\n");
			}
			
			
			FileWriter fw = new FileWriter(outputFilePath);
			
			// Each global line already ends in a newline, so this one leaves a blank line before
			// the section lines.
			workflowDataBuilderString = "\n" + workflowDataBuilderString;
			
			globalDataBuilder.append(workflowDataBuilderString);

			fw.write(globalDataBuilder.toString());
			fw.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
}
