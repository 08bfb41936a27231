package com.ads.api.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;

import com.ads.api.beans.common.Node;
import com.ads.api.beans.kv.KeyValue;
import com.ads.api.beans.mm.Mapping;
import com.ads.api.beans.mm.MappingSpecificationRow;
import com.ads.api.beans.mm.Project;
import com.ads.api.beans.mm.Subject;
import com.icc.util.RequestStatus;

/**
 * Stand-in for the host program's mapping repository API: a plain in-memory repository of
 * projects, subjects (top level and child), mappings with their versions and spec rows, and the
 * key values attached to a mapping version. Every object gets its id from one counter.
 */
public class MappingManagerUtil {

	private final List<Project> projects = new ArrayList<Project>();
	private final List<Subject> subjects = new ArrayList<Subject>();
	private final List<Mapping> mappings = new ArrayList<Mapping>();
	final Map<Integer, List<KeyValue>> keyValues = new HashMap<Integer, List<KeyValue>>();
	private int lastId = 0;

	public Project getProject(String projectName) {
		for (Project project : projects) {
			if (project.getProjectName().equals(projectName)) {
				return project;
			}
		}
		return null;
	}

	public RequestStatus createProject(Project project) {
		project.setProjectId(++lastId);
		projects.add(project);
		return new RequestStatus(true, "Project '" + project.getProjectName() + "' created");
	}

	/** A top-level subject of the project; -1 when absent. */
	public int getSubjectId(String projectName, String subjectName) {
		Project project = getProject(projectName);
		return project == null ? -1 : findSubject(project.getProjectId(), -1, subjectName);
	}

	/** A child subject of the parent subject; -1 when absent. */
	public int getSubjectId(int parentSubjectId, Node.NodeType nodeType, String subjectName) {
		for (Subject subject : subjects) {
			if (subject.getParentSubjectId() == parentSubjectId && subject.getSubjectName().equals(subjectName)) {
				return subject.getSubjectId();
			}
		}
		return -1;
	}

	public RequestStatus createSubject(Subject subject) {
		if (findSubject(subject.getProjectId(), subject.getParentSubjectId(), subject.getSubjectName()) != -1) {
			return new RequestStatus(false, "Subject '" + subject.getSubjectName() + "' already exists in its parent");
		}
		subject.setSubjectId(++lastId);
		subjects.add(subject);
		return new RequestStatus(true, "Subject '" + subject.getSubjectName() + "' created");
	}

	/** The newest version's id of the mapping under the subject or the project; -1 when absent. */
	public int getMappingId(int parentId, String mapName, Node.NodeType parentType) {
		List<Mapping> versions = versions(parentId, parentType == Node.NodeType.MM_SUBJECT, mapName);
		return versions.isEmpty() ? -1 : versions.get(versions.size() - 1).getMappingId();
	}

	public RequestStatus createMapping(Mapping mapping, boolean createMetadata) {
		if (!versionsOf(mapping).isEmpty()) {
			return new RequestStatus(false, "Mapping '" + mapping.getMappingName() + "' already exists");
		}
		return store(mapping, 1f);
	}

	/** Stores the next version of the mapping that holds this version id, with these spec rows. */
	public RequestStatus createNewMappingVersion(int mappingId, ArrayList<MappingSpecificationRow> mappingSpecifications) {
		Mapping mapping = findMapping(mappingId);
		if (mapping == null) {
			return new RequestStatus(false, "Mapping id " + mappingId + " does not exist");
		}
		List<Mapping> versions = versionsOf(mapping);
		Mapping next = new Mapping();
		next.setMappingName(mapping.getMappingName());
		next.setSubjectId(mapping.getSubjectId());
		next.setProjectId(mapping.getProjectId());
		next.setMappingSpecifications(mappingSpecifications);
		return store(next, versions.get(versions.size() - 1).getMappingVersion() + 1);
	}

	/** Removes every version of the mapping; the outcome comes back as JSON text. */
	public String deleteMappingAs(int parentId, String parentType, String mapName, String deleteType, float version, String format) {
		RequestStatus status;
		List<Mapping> versions = versions(parentId, "MM_SUBJECT".equals(parentType), mapName);
		if (!"ALL_VERSIONS".equals(deleteType)) {
			status = new RequestStatus(false, "Only ALL_VERSIONS can be deleted");
		} else if (versions.isEmpty()) {
			status = new RequestStatus(false, "Mapping '" + mapName + "' does not exist");
		} else {
			mappings.removeAll(versions);
			for (Mapping mapping : versions) {
				keyValues.remove(mapping.getMappingId());
			}
			status = new RequestStatus(true, versions.size() + " version(s) of mapping '" + mapName + "' deleted");
		}
		Map<String, Object> json = new LinkedHashMap<String, Object>();
		json.put("requestSuccess", status.isRequestSuccess());
		json.put("statusMessage", status.getStatusMessage());
		try {
			return new ObjectMapper().writeValueAsString(json);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	boolean holdsMapping(int mappingId) {
		return findMapping(mappingId) != null;
	}

	private Mapping findMapping(int mappingId) {
		for (Mapping mapping : mappings) {
			if (mapping.getMappingId() == mappingId) {
				return mapping;
			}
		}
		return null;
	}

	/** Every version of this mapping, under its subject or, without one, under its project. */
	private List<Mapping> versionsOf(Mapping mapping) {
		boolean underSubject = mapping.getSubjectId() > 0;
		return versions(underSubject ? mapping.getSubjectId() : mapping.getProjectId(), underSubject, mapping.getMappingName());
	}

	private RequestStatus store(Mapping mapping, float version) {
		mapping.setMappingId(++lastId);
		mapping.setMappingVersion(version);
		mappings.add(mapping);
		return new RequestStatus(true, "Mapping '" + mapping.getMappingName() + "' version " + version + " created with id "
				+ mapping.getMappingId());
	}

	private int findSubject(int projectId, int parentSubjectId, String subjectName) {
		for (Subject subject : subjects) {
			if (subject.getProjectId() == projectId && subject.getParentSubjectId() == parentSubjectId
					&& subject.getSubjectName().equals(subjectName)) {
				return subject.getSubjectId();
			}
		}
		return -1;
	}

	private List<Mapping> versions(int parentId, boolean underSubject, String mapName) {
		List<Mapping> versions = new ArrayList<Mapping>();
		for (Mapping mapping : mappings) {
			if (inParent(mapping, parentId, underSubject) && mapping.getMappingName().equals(mapName)) {
				versions.add(mapping);
			}
		}
		return versions;
	}

	private boolean inParent(Mapping mapping, int parentId, boolean underSubject) {
		return underSubject ? mapping.getSubjectId() == parentId : mapping.getSubjectId() <= 0 && mapping.getProjectId() == parentId;
	}

	/** The repository's content: projects, subjects, mappings with their versions, spec rows and key values. */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (Project project : projects) {
			sb.append("Project '").append(project.getProjectName()).append("' (id ").append(project.getProjectId()).append(")\n");
			appendMappings(sb, "  ", project.getProjectId(), false);
			appendSubjects(sb, "  ", project.getProjectId(), -1);
		}
		return sb.toString();
	}

	private void appendSubjects(StringBuilder sb, String indent, int projectId, int parentSubjectId) {
		for (Subject subject : subjects) {
			if (subject.getProjectId() == projectId && subject.getParentSubjectId() == parentSubjectId) {
				sb.append(indent).append("Subject '").append(subject.getSubjectName()).append("' (id ").append(subject.getSubjectId()).append(")\n");
				appendMappings(sb, indent + "  ", subject.getSubjectId(), true);
				appendSubjects(sb, indent + "  ", projectId, subject.getSubjectId());
			}
		}
	}

	private void appendMappings(StringBuilder sb, String indent, int parentId, boolean underSubject) {
		for (Mapping mapping : mappings) {
			if (!inParent(mapping, parentId, underSubject)) {
				continue;
			}
			sb.append(indent).append("Mapping '").append(mapping.getMappingName()).append("' version ").append(mapping.getMappingVersion())
					.append(" (id ").append(mapping.getMappingId()).append(")\n");
			for (MappingSpecificationRow row : mapping.getMappingSpecifications()) {
				sb.append(indent).append("  ").append(row.getSourceTableName()).append(".").append(row.getSourceColumnName()).append(" -> ")
						.append(row.getTargetTableName()).append(".").append(row.getTargetColumnName()).append(" [")
						.append(row.getTargetColumnDatatype()).append("] ").append(row.getBusinessRule()).append("\n");
			}
			for (KeyValue keyValue : keyValues.getOrDefault(mapping.getMappingId(), new ArrayList<KeyValue>())) {
				sb.append(indent).append("  ").append(keyValue.getKey()).append(" = ").append(keyValue.getValue()).append("\n");
			}
		}
	}
}
