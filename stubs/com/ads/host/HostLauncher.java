package com.ads.host;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import com.ads.api.util.KeyValueUtil;
import com.ads.api.util.MappingManagerUtil;
import com.quarazo.cfx.connectors.inf.rev.v2.InformaticaReverseEngineering;

/**
 * Stand-in for the host program's part of starting the plug-in: it fills every input that
 * InformaticaReverseEngineering.execute reads, with the in-memory repository of the host API
 * stand-in and a work folder, calls execute once and prints what it returns, then the repository.
 * Arguments: exports folder, project name, load type.
 */
public class HostLauncher {

	public static void main(String[] args) throws IOException {
		MappingManagerUtil mappingManagerUtil = new MappingManagerUtil();
		KeyValueUtil keyValueUtil = new KeyValueUtil(mappingManagerUtil);
		File workFolder = Files.createTempDirectory("reverse-engineering").toFile();
		HashMap<String, Object> inputs = inputs(args[0], args[1], args[2], mappingManagerUtil, keyValueUtil, workFolder);
		System.out.println(new InformaticaReverseEngineering().execute(inputs));
		System.out.println();
		System.out.print(mappingManagerUtil);
	}

	public static HashMap<String, Object> inputs(String exportsFolder, String projectName, String loadType,
			MappingManagerUtil mappingManagerUtil, KeyValueUtil keyValueUtil, File workFolder) {
		String work = workFolder.getAbsolutePath().replace("\\", "/") + "/";
		HashMap<String, Object> inputs = new HashMap<String, Object>();
		inputs.put("projectName", projectName);
		inputs.put("mappingManagerUtil", mappingManagerUtil);
		inputs.put("keyValueUtil", keyValueUtil);
		inputs.put("vinfaDIR", exportsFolder);
		inputs.put("jsonFilesDirectory", work);
		inputs.put("propertyFilePath", work + "mappings.csv");
		inputs.put("specJsonDirectory", work + "spec/");
		inputs.put("keyValueJsonDirectory", work + "keyvalues/");
		inputs.put("vloadType", loadType);
		inputs.put("parameterString", "--context_param XML_FILE=infaFILE,--context_param PROPERTY_FILE=" + work + "mappings.csv"
				+ ",--context_param SPEC_JSON_DIR=" + work + "spec/,--context_param KEY_VALUE_JSON_DIR=" + work + "keyvalues/");
		inputs.put("fileExtension", ".xml");
		inputs.put("logsFilePath", work + "reverse-engineering.log");
		inputs.put("logHeaderWithCATParam", "Reverse engineering of " + exportsFolder + " into project '" + projectName + "', load type "
				+ loadType + "\n");
		inputs.put("contantTokens", new ArrayList<String>(Arrays.asList(" Project exists: ", " Processing file: ",
				" Processed file: ", " Job exit code: ", " Processing failed ", " Log not written ", " Spec file not deleted ",
				" Spec file not read ", " Key value file not read ", " Key value file not deleted ", " Mapping list not deleted ",
				" Mapping list not read ", " Mapping not loaded ", " Mapping created: ", " Mapping not created: ",
				" Key values added: ", " Key values not added: ", " Mapping version created: ", " Lookup failed ",
				" Project created: ", " Project not created: ", " Subject exists: ", " Subject created: ",
				" Subject not created: ", " Child subject exists: ", " Child subject created: ",
				" Child subject not created: ", " File not listed ")));
		return inputs;
	}
}
