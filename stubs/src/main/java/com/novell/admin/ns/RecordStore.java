/*
 * STAND-IN: the directory server and the mail system's domain database cannot be had here; this one
 * small in-memory store of named records stands in for both.
 */
package com.novell.admin.ns;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.ContextNotEmptyException;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

/**
 * Named records of attributes. A value is an object, or a List of them for several values. A record
 * cannot be removed while another one names it in its Owner attribute.
 */
public class RecordStore {

    public static final String OWNER = "Owner";

    private static final Map<String, Map<String, Object>> records = new LinkedHashMap<>();
    private static final Set<String> readOnly = new HashSet<>();

    /**
     * Replaces the content with a file of records: a "[name]" line, "[name] read-only" for a record
     * the administrator may not change, then "attribute=value" lines; "|" separates several values.
     */
    public static synchronized void load(String fileName) throws IOException {
	records.clear();
	readOnly.clear();
	Map<String, Object> record = null;
	try (BufferedReader in = new BufferedReader(new FileReader(fileName))) {
	    for (String line; (line = in.readLine()) != null; ) {
		int split = line.indexOf('=');
		if (line.startsWith("[")) {
		    String name = line.substring(1, line.indexOf(']'));
		    records.put(name, record = new LinkedHashMap<>());
		    if (line.endsWith("read-only"))
			readOnly.add(name);
		} else if (split > 0) {
		    String value = line.substring(split + 1);
		    record.put(line.substring(0, split), value.contains("|") ? Arrays.asList(value.split("\\|")) : value);
		}
	    }
	}
    }


    public static synchronized void add(String name, Map<String, Object> attributes) throws NamingException {
	if (records.containsKey(name))
	    throw new NameAlreadyBoundException(name);
	records.put(name, new LinkedHashMap<>());
	modify(name, attributes);
    }


    public static synchronized Map<String, Object> read(String name) throws NameNotFoundException {
	Map<String, Object> record = records.get(name);
	if (record == null)
	    throw new NameNotFoundException(name);
	return new LinkedHashMap<>(record);
    }


    /** A null value removes the attribute. */
    public static synchronized void modify(String name, Map<String, Object> changes) throws NamingException {
	read(name);
	for (Map.Entry<String, Object> change : changes.entrySet()) {
	    if (change.getValue() == null)
		records.get(name).remove(change.getKey());
	    else
		records.get(name).put(change.getKey(), change.getValue());
	}
    }


    public static synchronized void remove(String name) throws NamingException {
	read(name);
	if (!find(OWNER, name).isEmpty())
	    throw new ContextNotEmptyException(name + " owns " + find(OWNER, name));
	records.remove(name);
	readOnly.remove(name);
    }


    /** The names of the records whose attribute holds this value. */
    public static synchronized List<String> find(String attribute, Object value) {
	List<String> names = new ArrayList<>();
	for (Map.Entry<String, Map<String, Object>> record : records.entrySet()) {
	    if (value.equals(record.getValue().get(attribute)))
		names.add(record.getKey());
	}
	return names;
    }


    public static synchronized boolean isReadOnly(String name) {
	return readOnly.contains(name);
    }
}
