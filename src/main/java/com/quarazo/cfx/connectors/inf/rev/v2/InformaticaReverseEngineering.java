/*
 * Runs a batch reverse-engineering pass over a directory of input files and turns its output into
 * projects, subjects and mappings. execute first resolves or creates the project, then collects
 * matching files recursively with iterateSubDirctory and runs INFA_REVERSE_MAIN_250820 once per
 * file with that file's path put into the job parameters. After each run,
 * createMappingFromJsonFiles reads a property file whose rows name a parent subject, a child
 * subject and a mapping, and creates the two subjects. It then loads that mapping's spec rows and
 * key-values from JSON files, and deleteOrArchiveMapping replaces, versions or creates the
 * mapping. Every method appends timestamped lines to the shared status buffer, which execute
 * writes to the log file and returns.
 */
package com.quarazo.cfx.connectors.inf.rev.v2;

import com.ads.api.beans.common.AuditHistory;
import com.ads.api.beans.common.Node;
import com.ads.api.beans.kv.KeyValue;
import com.ads.api.beans.mm.Mapping;
import com.ads.api.beans.mm.MappingSpecificationRow;
import com.ads.api.beans.mm.Project;
import com.ads.api.beans.mm.Subject;
import com.ads.api.util.KeyValueUtil;
import com.ads.api.util.MappingManagerUtil;
import com.icc.util.RequestStatus;

import erwin.infa_reverse_main_250820_0_1.INFA_REVERSE_MAIN_250820;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.io.FileUtils;
import org.codehaus.jackson.map.ObjectMapper;

public class InformaticaReverseEngineering {
	
	/**
	 * Log shared by every method of the instance; execute returns it, and writeLogs overwrites the
	 * log file with its whole contents so far.
	 */
	StringBuffer status = new StringBuffer();
	/**
	 * Filled by iterateSubDirctory and read by execute; as an instance field it keeps entries from
	 * any earlier execute call on the same object.
	 */
	ArrayList<String> xmlFilesList = new ArrayList<String>();
	/**
	 * Minute precision, so log lines written within the same minute carry the same timestamp.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	/**
	 * Message prefixes supplied by the caller and picked by index; indices 0 through 27 are used,
	 * so the list needs at least 28 entries or the logging call itself throws.
	 */
	ArrayList<String> contantTokens = null;
	
		/**
		 * Reads its settings from untyped map entries, so a missing key gives null and a wrong
		 * type throws ClassCastException. The early returns for a bad directory give only a short
		 * message, not the status collected so far.
		 */
		public String execute(@SuppressWarnings("rawtypes") HashMap inputs) {
			String projectName = (String) inputs.get("projectName");
			MappingManagerUtil mappingManagerUtil = (MappingManagerUtil) inputs.get("mappingManagerUtil");
			KeyValueUtil keyValueUtil = (KeyValueUtil) inputs.get("keyValueUtil");
			String vinfaDIR = (String) inputs.get("vinfaDIR");
			String jsonFilesDirectory = (String) inputs.get("jsonFilesDirectory");
			String propertyFilePath = (String) inputs.get("propertyFilePath");
			String specJsonDirectory = (String) inputs.get("specJsonDirectory");
			String keyValueJsonDirectory = (String) inputs.get("keyValueJsonDirectory");
			String vloadType = (String) inputs.get("vloadType");
			String parameterString = (String) inputs.get("parameterString");
			String fileExtension = (String) inputs.get("fileExtension");
			String logsFilePath = (String) inputs.get("logsFilePath");
			String logHeaderWithCATParam = (String) inputs.get("logHeaderWithCATParam");
			contantTokens = (ArrayList<String>) inputs.get("contantTokens");
			status.append(logHeaderWithCATParam);
			// The project is resolved before the directory is checked, so it can be created even
			// when the directory is invalid. A failure yields -1, and then no file is processed.
			int projectId = getorcreateproject(projectName, mappingManagerUtil);
			if (projectId == -1) {
				return status.toString();
			}
			try
			{
			File fileCheckDir = new File(vinfaDIR);
	        // If vinfaDIR exists but is a file, list() returns null and the resulting exception is
	        // caught and logged below.
	        if(!fileCheckDir.exists()) {
				return "Please provide valid directory";
			}
	        else if (fileCheckDir.list().length == 0) {
	            return "Files are not available";
	        }
	        iterateSubDirctory(fileCheckDir,fileExtension);
	        for (String infaFILE : xmlFilesList) 
	        {
	        	String xmlFileName = infaFILE.replace("\\", "/");
	        	
	        	// Keeps only the base name for log lines, e.g. "C:\in\wf\a.xml" becomes
	        	// "C:/in/wf/a.xml" and then "a.xml".
	        	xmlFileName = xmlFileName.substring(xmlFileName.lastIndexOf("/") + 1);
	         	status.append("[" + formatter.format(new Date()) + "]"+contantTokens.get(1) +""+xmlFileName + "\n");
	         	// the job parameters carry the placeholder "infaFILE" for the file being processed
				// The path is put in literally, so a '$' or '\' in it stays as it is, and every
				// occurrence of "infaFILE" in the parameters is replaced.
				String inputParameterString = parameterString.replace("infaFILE",infaFILE);
	            INFA_REVERSE_MAIN_250820 Infa_Job = new INFA_REVERSE_MAIN_250820();
	            // The parameters become job arguments by splitting on commas, so a path that
	            // contains a comma turns into two arguments.
	            int ret = Infa_Job.runJobInTOS(inputParameterString.split(","));
				// Runs whatever the job's return code is; that code is only logged afterwards.
				// Mappings come from the property and JSON files found in the configured
				// directories at this point.
				createMappingFromJsonFiles(jsonFilesDirectory ,propertyFilePath,projectId, mappingManagerUtil,specJsonDirectory,keyValueJsonDirectory,keyValueUtil,vloadType,xmlFileName,projectName);		         
	       		status.append("[" + formatter.format(new Date()) + "]"+contantTokens.get(2)+""+xmlFileName + "\n");
	            status.append("[" + formatter.format(new Date()) + "]"+contantTokens.get(3)+""+ ret + "\n");
	            // The log file is rewritten after each input file, so a run that stops part way
	            // still leaves everything logged up to the last completed file.
	            status.append(writeLogs(status.toString(),logsFilePath));
	        }
			}
			catch (Exception ex) {
				ex.printStackTrace();
				StringWriter exceptionLog = new StringWriter();
				ex.printStackTrace(new PrintWriter(exceptionLog));
				status.append("[" + formatter.format(new Date()) + "]"+contantTokens.get(4) +"#ERROR#: "+exceptionLog.toString()+" \n");
				return status.toString();
			}
			// The completion line is added only when the loop finishes without an exception.
			return status.toString()+"\n["+formatter.format(new Date())+"]CAT Execution Completed...";
		}
		/**
		 * Overwrites rather than appends to logsFilePath. Returns a blank-line separator on
		 * success, or the exception text on failure, and the caller appends either to status.
		 */
		public String writeLogs(String logs,String logsFilePath) {
			try {
		      FileWriter myWriter = new FileWriter(logsFilePath);
		      myWriter.write(logs);
		      myWriter.close();
		     return "\n\n";
		    } catch (IOException e) {
		      e.printStackTrace();
		      StringWriter exceptionLog = new StringWriter();
				e.printStackTrace(new PrintWriter(exceptionLog));
				status.append("[" + formatter.format(new Date()) + "]"+contantTokens.get(5)+"#ERROR#: "+exceptionLog.toString()+" \n");
		      return e.toString();
		    } 
		}
	    /**
	     * Always returns an empty string unless the property file is missing; other failures are
	     * reported only through status.
	     */
	    public String createMappingFromJsonFiles(String jsonFilesDirectory,String propertiesFilePath,int projectId,MappingManagerUtil mappingManagerUtil,
	    		String specJsonDirectory,String keyValueJsonDirectory,KeyValueUtil keyValueUtil,String loadType,String xmlFileName,String projectName) {
	    	String status1 = "";
	    	try {
			    ObjectMapper mapper = new ObjectMapper();
			    File propertyFile = new File(propertiesFilePath);
			    // A missing property file skips all mapping work for this input file, but the
			    // delete below still runs.
			    if(propertyFile.exists()) {
			    	String propertiesContent = FileUtils.readFileToString(propertyFile, "UTF8");
				    String[] propertiesContentArr = propertiesContent.split("\n");
				    // Starts at 1, so the first line is treated as a header and skipped. Rows with
				    // fewer than three comma-separated fields are ignored.
				    for(int i=1;i<propertiesContentArr.length;i++) {
				    	String line = propertiesContentArr[i];
				    	String[] mapDetails = line.split(",");
				    	if(mapDetails.length >= 3) {
				    		String parentSubjectName = mapDetails[0];
				    		String subSubjectName = mapDetails[1];
				    		// Only the mapping name is trimmed. Lines are split on "\n" alone, so
				    		// a trailing "\r" ends up in this last field and is removed here,
				    		// while the subject names keep any surrounding spaces.
				    		String mapName = mapDetails[2].trim();
				    		// Subjects are created even when no JSON files exist for the mapping,
				    		// and the child subject is looked up under whatever id the parent step
				    		// returned.
				    		int parentSubId = createSubject(projectId,mappingManagerUtil,parentSubjectName,xmlFileName,projectName);
				    		int subSubjectId = createChildSubject(subSubjectName,parentSubjectName,projectId,parentSubId,mappingManagerUtil,xmlFileName,projectName);
				    		ArrayList<MappingSpecificationRow> rowList = new ArrayList<MappingSpecificationRow>();
				    		// The directory is joined to the name by plain concatenation, so it
				    		// must end with a separator: "/out/spec/" plus "m1" gives
				    		// "/out/spec/m1.json".
				    		File mapJsonFile = new File(specJsonDirectory+mapName+".json");
				    		if(mapJsonFile.exists()) {
				    			try {
				    				String specificationListJsonString = FileUtils.readFileToString(mapJsonFile, "UTF8");
									rowList = mapper.readValue(specificationListJsonString,
											mapper.getTypeFactory().constructCollectionType(ArrayList.class, MappingSpecificationRow.class));
									// The spec file is deleted only after it parses; a file that
									// fails to parse stays for the next run, and rowList stays
									// empty.
									try {
										mapJsonFile.delete();
									}catch(Exception e) {
										StringWriter exceptionLog = new StringWriter();
										e.printStackTrace(new PrintWriter(exceptionLog));
										status.append("[" + formatter.format(new Date()) + "]"+contantTokens.get(6) +"#ERROR#: "+exceptionLog.toString()+" : "+xmlFileName+" \n");
										e.printStackTrace();
									}
				    			}catch(Exception e) {
				    				StringWriter exceptionLog = new StringWriter();
									e.printStackTrace(new PrintWriter(exceptionLog));
									status.append("[" + formatter.format(new Date()) + "]"+contantTokens.get(7) +"#ERROR#: "+exceptionLog.toString()+" : "+xmlFileName+" \n");
								}
				    		}
				    		// Same naming rule as the spec file, but under the key-value
				    		// directory.
				    		File keyValueJsonFile = new File(keyValueJsonDirectory+mapName+".json");
				    		ArrayList<KeyValue> keyValueList = new ArrayList<KeyValue>();
				    		if(keyValueJsonFile.exists()) {
				    			try {
				    				String keyValueListJsonString = FileUtils.readFileToString(keyValueJsonFile, "UTF8");
									keyValueList = mapper.readValue(keyValueListJsonString, 
											mapper.getTypeFactory().constructCollectionType(ArrayList.class, KeyValue.class));
				    			}catch(Exception e) {
				    				e.printStackTrace();
				    				StringWriter exceptionLog = new StringWriter();
									e.printStackTrace(new PrintWriter(exceptionLog));
									status.append("[" + formatter.format(new Date()) + "]"+contantTokens.get(8) +"#ERROR#: "+exceptionLog.toString()+" : "+xmlFileName+" \n");
				    			}
				    			// Unlike the spec file, the key-value file is deleted whether or
				    			// not it parsed.
				    			try {
									keyValueJsonFile.delete();
								}catch(Exception e) {
									StringWriter exceptionLog = new StringWriter();
									e.printStackTrace(new PrintWriter(exceptionLog));
									status.append("[" + formatter.format(new Date()) + "]"+contantTokens.get(9) +"#ERROR#: "+exceptionLog.toString()+" : "+xmlFileName+" \n");
									e.printStackTrace();
								}
				    		}
				    		// Called for every valid row, with empty lists when a JSON file was
				    		// missing or unreadable, so a mapping can be created with no
				    		// specification rows.
				    		deleteOrArchiveMapping(projectId,subSubjectId,mapName,loadType, mappingManagerUtil,keyValueUtil, rowList,keyValueList,xmlFileName,subSubjectName);
				    	}
				    }
			    }else {
			    	status1 = "Property File Not exist";
			    }
			    // Runs even when the file did not exist, so each input file gets a fresh property
			    // file from the job.
			    try {
			    	propertyFile.delete();
			    }catch(Exception e) {
			    	StringWriter exceptionLog = new StringWriter();
					e.printStackTrace(new PrintWriter(exceptionLog));
					status.append("[" + formatter.format(new Date()) + "]"+contantTokens.get(10) +"#ERROR#: "+exceptionLog.toString()+" : "+xmlFileName+" \n");
					e.printStackTrace();
			    }
	    	}catch(Exception e) {
	    		e.printStackTrace();
	    		StringWriter exceptionLog = new StringWriter();
				e.printStackTrace(new PrintWriter(exceptionLog));
				status.append("[" + formatter.format(new Date()) + "]"+contantTokens.get(11) +"#ERROR#: "+exceptionLog.toString()+" : "+xmlFileName+" \n");
	    	}
			 return status1;
		}
	    /**
	     * Picks one of three paths: delete all versions and recreate for "full", add a version for
	     * "incremental", otherwise create. The first two apply only when a mapping with this name
	     * already exists (id above 0).
	     */
	    public void deleteOrArchiveMapping(int projectId,int subjectId,String mapName,String loadType,MappingManagerUtil mappingManagerUtil,KeyValueUtil keyValueUtil, ArrayList<MappingSpecificationRow> mapspecList,ArrayList<KeyValue> keyValueList,String xmlFileName,String subFolderName) {
	    	int mappingId = -1;
	    	try {
	    		// The lookup is under the subject, or under the project when subjectId <= 0, as
	    		// the delete below is. An exception here gives 0, which takes the create branch.
	    		mappingId = getMappingId(subjectId, mapName, projectId, mappingManagerUtil);
	    		
	    	}catch(Exception e) {
	    		e.printStackTrace();
	    		StringWriter exceptionLog = new StringWriter();
				e.printStackTrace(new PrintWriter(exceptionLog));
				status.append("[" + formatter.format(new Date()) + "]"+contantTokens.get(12) +"#ERROR#: "+exceptionLog.toString()+" : "+xmlFileName+" \n");
	    	}
	    	try {
		    	if(mappingId>0 &&  loadType.equalsIgnoreCase("full") ) {
			    	String deleteStatus = "";
			    	// The delete targets the same container the id lookup used: the subject when
			    	// subjectId is positive, otherwise the project.
			    	if(subjectId > 0) {
			    		deleteStatus =mappingManagerUtil.deleteMappingAs(subjectId, "MM_SUBJECT", mapName, "ALL_VERSIONS", 0f, "json") ;
			    	}else {
			    		deleteStatus =mappingManagerUtil.deleteMappingAs(projectId, "MM_PROJECT", mapName, "ALL_VERSIONS", 0f, "json") ;
			    	}
			    	
			    	AuditHistory auditHistory = new AuditHistory();
					auditHistory.setCreatedBy("Administrator");
					Mapping mapping = new Mapping();
					mapping.setAuditHistory(auditHistory);
					mapping.setMappingName(mapName);
					mapping.setSubjectId(subjectId);
					mapping.setProjectId(projectId);
					mapping.setUpdateSourceMetadata(true);
					mapping.setUpdateTargetMetadata(true);
					mapping.setMappingSpecifications(mapspecList);
					// The rebuilt mapping carries only the rows read from JSON; anything held by
					// the deleted versions is not carried over.
					RequestStatus requestStatus  =mappingManagerUtil.createMapping(mapping,true);
					if(requestStatus.isRequestSuccess())
					{
						status.append("["+formatter.format(new Date())+"]"+contantTokens.get(13)+""+xmlFileName+":Processing '"+subFolderName+"' ==> '"+mapName+"'"+"\n");
					}
					else
					{
						status.append("["+formatter.format(new Date())+"]"+contantTokens.get(14)+""+xmlFileName+":Processing '"+subFolderName+"' ==> '"+mapName+"' "+requestStatus.getStatusMessage()+"\n");
					}
					if(requestStatus.isRequestSuccess())
					{
						if(!keyValueList.isEmpty()) {
							// The id is fetched again because the recreated mapping gets a new id,
							// and key-values must attach to that one.
							mappingId = getMappingId(subjectId, mapName, projectId, mappingManagerUtil);
							if(mappingId != 0 && mappingId != -1 ) {
								RequestStatus keyValueRequestStatus = keyValueUtil.addKeyValues(keyValueList, Node.NodeType.MM_MAPPING, mappingId);
								if(keyValueRequestStatus.isRequestSuccess())
								{
									status.append("["+formatter.format(new Date())+"]"+contantTokens.get(15)+""+xmlFileName+":Processing '"+subFolderName+"' ==> '"+mapName+"'\n");
								}
								else
								{
									status.append("["+formatter.format(new Date())+"]"+contantTokens.get(16)+""+xmlFileName+":Processing '"+subFolderName+"' ==> '"+mapName+"' "+keyValueRequestStatus.getStatusMessage()+"\n");
								}
							}
						}
					}
			    } else if(mappingId>0 && loadType.equalsIgnoreCase("incremental") ) {
			    	// The result is expected as "<status>##<id>" with the id possibly quoted. For
			    	// example, `x##"42"` splits into "x" and `"42"`, and stripping quotes gives
			    	// 42. A non-numeric id throws NumberFormatException, which the outer catch
			    	// logs.
			    	String versionStatusWithLatestMapId = CreateMappingVersion.creatingMapVersionForIncremental(projectId,mapName,subjectId,mapspecList,mappingManagerUtil,keyValueUtil);
			    	String versionStatus = "";
			    	if(versionStatusWithLatestMapId.contains("##") && versionStatusWithLatestMapId.split("##").length >= 2) {
			    		versionStatus = versionStatusWithLatestMapId.split("##")[0];
			    		String mapStringId = versionStatusWithLatestMapId.split("##")[1];
			    		mapStringId =mapStringId.replace("\"", "");
			    	  	mappingId = Integer.parseInt(mapStringId);
			        	if(mappingId != 0 && mappingId != -1 ) {
			        		status.append("["+formatter.format(new Date())+"]"+contantTokens.get(17)+""+xmlFileName+":Processing '"+subFolderName+"' ==> '"+mapName+"'\n");
			        		// Unlike the other two paths, this call is made even when keyValueList
			        		// is empty.
			        		RequestStatus keyValueRequestStatus =   keyValueUtil.addKeyValues(keyValueList,Node.NodeType.MM_MAPPING,mappingId);
			        		if(keyValueRequestStatus.isRequestSuccess())
			        		{
			        			status.append("["+formatter.format(new Date())+"]"+contantTokens.get(15)+"'"+mapName+"'\n");
			        		}
			        		else
			        		{
			        			status.append("["+formatter.format(new Date())+"]"+contantTokens.get(16)+""+xmlFileName+":Processing '"+subFolderName+"' ==> '"+mapName+"' "+keyValueRequestStatus.getStatusMessage()+"\n");
			        		}
			        	}
			    	}
			    }else  {
			    	
			    	// Reached when no mapping exists, when the lookup failed (id 0), or when
			    	// loadType is neither "full" nor "incremental" for an existing mapping.
			    	AuditHistory auditHistory = new AuditHistory();
					auditHistory.setCreatedBy("Administrator");
					Mapping mapping = new Mapping();
					mapping.setAuditHistory(auditHistory);
					mapping.setMappingName(mapName);
					mapping.setSubjectId(subjectId);
					mapping.setProjectId(projectId);
					
					mapping.setUpdateSourceMetadata(true);
					mapping.setUpdateTargetMetadata(true);
					mapping.setMappingSpecifications(mapspecList);
					RequestStatus requestStatus  = mappingManagerUtil.createMapping(mapping,true);
					if(requestStatus.isRequestSuccess())
					{
						status.append("["+formatter.format(new Date())+"]"+contantTokens.get(13)+""+xmlFileName+":Processing '"+subFolderName+"' ==> '"+mapName+"'\n");
					}
					else
					{
						status.append("["+formatter.format(new Date())+"]"+contantTokens.get(14)+""+xmlFileName+":Processing '"+subFolderName+"' ==> '"+mapName+"' "+requestStatus.getStatusMessage()+"\n");
					}
					if(requestStatus.isRequestSuccess())
					{
						if(!keyValueList.isEmpty()) {
							mappingId = getMappingId(subjectId, mapName, projectId, mappingManagerUtil);
							if(mappingId != 0 && mappingId != -1 ) {
								RequestStatus keyValueRequestStatus = keyValueUtil.addKeyValues(keyValueList, Node.NodeType.MM_MAPPING, mappingId);
								if(keyValueRequestStatus.isRequestSuccess())
								{
									status.append("["+formatter.format(new Date())+"]"+contantTokens.get(15)+"'"+mapName+"'\n");
								}
								else
								{
									status.append("["+formatter.format(new Date())+"]"+contantTokens.get(16)+""+xmlFileName+":Processing '"+subFolderName+"' ==> '"+mapName+"' "+keyValueRequestStatus.getStatusMessage()+"\n");
								}
							}
						}
					}
			    }
		  }catch(Exception e) {
			  e.printStackTrace();
			  StringWriter exceptionLog = new StringWriter();
			  e.printStackTrace(new PrintWriter(exceptionLog));
			  status.append("[" + formatter.format(new Date()) + "]"+contantTokens.get(12) +"#ERROR#: "+exceptionLog.toString()+" : "+xmlFileName+" \n");
		  }
	    }
	    public int getMappingId(int subjectId,String mapName,int projectId,MappingManagerUtil mappingManagerUtil ) {
	    	// Stays 0 when the lookup throws, which callers treat as "not found" in the same way
	    	// as -1.
	    	int mappingId = 0 ;
	    	try {
	    		if(subjectId > 0) {
	    			mappingId = mappingManagerUtil.getMappingId(subjectId, mapName,Node.NodeType.MM_SUBJECT);
	    		}else {
	    			mappingId = mappingManagerUtil.getMappingId(projectId, mapName,Node.NodeType.MM_PROJECT);
	    		}
	    	}catch(Exception e) {
	    		e.printStackTrace();
	    		StringWriter exceptionLog = new StringWriter();
				e.printStackTrace(new PrintWriter(exceptionLog));
				status.append("[" + formatter.format(new Date()) + "]"+contantTokens.get(18) +"#ERROR#: "+exceptionLog.toString()+" \n");
				e.printStackTrace();
	    	}
	    	return mappingId;
	    }

	    /**
	     * Returns -1 only when an exception occurs. If creation fails, the second getProject gives
	     * null, getProjectId then throws, and the catch returns -1.
	     */
	    public int getorcreateproject(String projectName,MappingManagerUtil mmutil)
		{
	    	int projectId = -1;
	    	// Captured once, so the success lines share the time the method started.
	    	String formatedDateTimeStamp = formatter.format(new Date());

	    	try {
	    		Project projectObj = mmutil.getProject(projectName);
				if(projectObj == null){
					Project project = new Project();
					project.setProjectName(projectName);
					RequestStatus requestStatus = mmutil.createProject(project);
					if(requestStatus.isRequestSuccess())
					{
						status.append("["+formatedDateTimeStamp+"]"+contantTokens.get(19)+"'"+projectName+"'\n");
						}
					else
					{
						status.append("[" + formatter.format(new Date()) + "]"+contantTokens.get(20)+""+requestStatus.getStatusMessage()+"\n");
					}
					// The project is fetched again after creation because createProject reports
					// only a status, not the new id.
					projectObj = mmutil.getProject(projectName);
					projectId = projectObj.getProjectId();
				}
				else
				{
					projectId = projectObj.getProjectId();
					status.append("["+formatedDateTimeStamp+"]"+contantTokens.get(0)+"'"+projectName+"'\n");
				}
				return projectId;
	    	}catch(Exception e) {
	    		 e.printStackTrace();
				 StringWriter exceptionLog = new StringWriter();
				 e.printStackTrace(new PrintWriter(exceptionLog));
				 status.append("[" + formatter.format(new Date()) + "]"+contantTokens.get(18) +"#ERROR#: "+exceptionLog.toString()+" \n");
				 e.printStackTrace();
				 return projectId;
	    	}	
		}
		/**
		 * Looks up a top-level subject by project name and subject name, and creates it with no
		 * parent when the lookup gives 0 or -1 or throws.
		 */
		public int createSubject(int projectId,MappingManagerUtil mappingManagerUtil,String subjectName,String xmlFileName,String projectName)
		{
			StringBuilder sb = new StringBuilder();
			
			
			int subId = -1;
			try {
				subId = mappingManagerUtil.getSubjectId(projectName, subjectName);
				// Both 0 and -1 are treated as "not found", so either one leads to creation.
				if(subId != -1 && subId != 0 ) {
					status.append("["+formatter.format(new Date())+"]"+contantTokens.get(21)+""+xmlFileName+":'"+projectName+"'=>'"+subjectName+"'"+"\n");
					return subId;
				}
			}catch(Exception e) {
				e.printStackTrace();
				StringWriter exceptionLog = new StringWriter();
				e.printStackTrace(new PrintWriter(exceptionLog));
				status.append("[" + formatter.format(new Date()) + "]"+contantTokens.get(18)  +"#ERROR#: "+" \n");
				e.printStackTrace();
			}
			Subject subjectDetails = new Subject();
			subjectDetails.setSubjectName(subjectName);
			subjectDetails.setSubjectDescription("Description");
			
			AuditHistory auditHistory = new AuditHistory();
			auditHistory.setCreatedBy("Administrator");
			
			subjectDetails.setAuditHistory(auditHistory);
			subjectDetails.setProjectId(projectId);
			subjectDetails.setConsiderUserDefinedFlag("Y");
			subjectDetails.setParentSubjectId(-1);
			// If creation fails, subId keeps the earlier lookup value (0 or -1), and the caller
			// passes that on as the parent of the child subject.
			RequestStatus retRS = mappingManagerUtil.createSubject(subjectDetails);
			sb.append("subject creation msg "+retRS.getStatusMessage()+"\n\n");
			try{
				if(retRS.isRequestSuccess())
				{
					// Looked up again because createSubject reports only a status.
					subId = mappingManagerUtil.getSubjectId(projectName, subjectName);
					status.append("["+formatter.format(new Date())+"]"+contantTokens.get(22)+""+xmlFileName+":'"+projectName+"'=>'"+subjectName+"'"+"\n");
				}
				else
				{
					status.append("["+formatter.format(new Date())+"]"+contantTokens.get(23)+""+xmlFileName+":Processing '"+subjectName+retRS.getStatusMessage()+"\n");
				}
			}catch(Exception ex)
			{
				ex.printStackTrace();
				StringWriter exceptionLog = new StringWriter();
				ex.printStackTrace(new PrintWriter(exceptionLog));
				status.append("[" + formatter.format(new Date()) + "]"+contantTokens.get(18) +"#ERROR#: "+" \n");
				ex.printStackTrace();
			}
			return subId;
		}
		/**
		 * Unlike createSubject, this looks the subject up under the parent subject id rather than
		 * by project name, and any positive id counts as found.
		 */
		public int createChildSubject(String childSubjectName,String parentSubjectName,int projectId,int parentSubId,MappingManagerUtil mappingManagerUtil,String xmlFileName,String projectName)
		{
			int childSubjectId = -1;
			try {
				childSubjectId = mappingManagerUtil.getSubjectId(parentSubId, Node.NodeType.MM_SUBJECT, childSubjectName);
				if(childSubjectId>0) {
					status.append("["+formatter.format(new Date())+"]"+contantTokens.get(24)+""+xmlFileName+":'"+projectName+"'=>'"+parentSubjectName+"'=>'"+childSubjectName+"'"+"\n");
					return childSubjectId;
				}
			}catch(Exception e) {
				e.printStackTrace();
				StringWriter exceptionLog = new StringWriter();
				e.printStackTrace(new PrintWriter(exceptionLog));
				status.append("[" + formatter.format(new Date()) + "]"+contantTokens.get(18) +"#ERROR#: "+" \n");
				e.printStackTrace();
			}
			Subject subjectDetails = new Subject();
			subjectDetails.setSubjectName(childSubjectName);
			subjectDetails.setSubjectDescription("Description");
			AuditHistory auditHistory = new AuditHistory();
			auditHistory.setCreatedBy("Administrator");
			subjectDetails.setAuditHistory(auditHistory);
			subjectDetails.setProjectId(projectId);
			subjectDetails.setConsiderUserDefinedFlag("Y");
			// Links the new subject under the parent returned by createSubject, so a failed parent
			// lookup and creation leave this with parent 0 or -1.
			subjectDetails.setParentSubjectId(parentSubId);
			try {
				RequestStatus retRS = mappingManagerUtil.createSubject(subjectDetails);
				if(retRS.isRequestSuccess())
				{
					status.append("["+formatter.format(new Date())+"]"+contantTokens.get(25)+""+xmlFileName+":'"+projectName+"'=>'"+parentSubjectName+"'=>'"+childSubjectName+"'"+"\n");
				}
				else
				{
					status.append("["+formatter.format(new Date())+"]"+contantTokens.get(26)+""+xmlFileName+":'"+projectName+"'=>'"+parentSubjectName+"'=>'"+childSubjectName+"'"+"\n");
				}
				// The lookup runs again whether or not creation succeeded, so an id is still
				// returned when creation was rejected because the subject already existed.
				childSubjectId = mappingManagerUtil.getSubjectId(parentSubId, Node.NodeType.MM_SUBJECT, childSubjectName);
			}catch(Exception e) {
				e.printStackTrace();
				StringWriter exceptionLog = new StringWriter();
				e.printStackTrace(new PrintWriter(exceptionLog));
				status.append("[" + formatter.format(new Date()) + "]"+contantTokens.get(18) +"#ERROR#: "+" \n");
				e.printStackTrace();
			}
			return childSubjectId;
		}
		  /**
		   * Walks depth-first and adds matching files to xmlFilesList in the order listFiles
		   * returns them, which File does not guarantee to be sorted.
		   */
		  public void iterateSubDirctory(File fileDirectory,String fileExtension) {
			    File [] subDirectories = fileDirectory.listFiles();
			    // listFiles gives null for an unreadable directory. Inside a recursive call, the
			    // resulting exception is caught by the parent's per-entry handler and the walk
			    // goes on; at the top level it reaches execute's catch.
			    for (File subFile : subDirectories) {
			    	try {
			    		String infaFILE = subFile.getAbsolutePath().replace("\\", "/");
			        if (subFile.isDirectory()) {
			            iterateSubDirctory(subFile,fileExtension);
			        } else {
			            // Matches the lowercased full path by suffix, so fileExtension must be
			            // lowercase.
			            if(infaFILE.toLowerCase().endsWith(fileExtension)) {
			            	 xmlFilesList.add(infaFILE);
			            }
			        }
			    	}catch(Exception e) {
			    		// Logs without the stack trace and carries on with the next entry, so one
			    		// bad entry does not stop the walk.
			    		e.printStackTrace();
			    		StringWriter exceptionLog = new StringWriter();
						e.printStackTrace(new PrintWriter(exceptionLog));
						status.append("[" + formatter.format(new Date()) + "]"+contantTokens.get(27) +"#ERROR#: "+" \n");
						e.printStackTrace();
			    	}
			    }
		  }
}
