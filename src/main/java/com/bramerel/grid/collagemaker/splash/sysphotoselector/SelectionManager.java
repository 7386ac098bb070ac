/*
 * Keeps one process-wide tally of how many times each path has been selected, with the total
 * across all paths capped by maxCount, which is 9 unless changed. Only getInstance is
 * synchronized, and getCounts hands out the live map.
 */
package com.bramerel.grid.collagemaker.splash.sysphotoselector;

import java.util.HashMap;
import java.util.Map;

public class SelectionManager {
	private static SelectionManager instance;

	private HashMap<String, Integer> counts;

	private int maxCount = 9;

	private SelectionManager() {
		counts = new HashMap<String, Integer>();
	}
	
	public synchronized static SelectionManager getInstance() {
		if (instance == null) {
			instance = new SelectionManager();
		}
		return instance;
	}

	public void addCounts(Map<String, Integer> counts) {
		// putAll overwrites existing counts for the same paths instead of adding to them.
		this.counts.putAll(counts);
	}

	public void decrement(String path) {
		if (counts.containsKey(path)) {
			int currentCount = counts.get(path);
			currentCount--;
			// A path leaves the map when its count reaches zero, so contains means at least one
			// selection; unknown paths are ignored.
			if (currentCount <= 0) {
				counts.remove(path);
			} else {
				counts.put(path, currentCount);
			}
		}
	}

	public void clear() {
		counts.clear();
	}

	public void increment(String path) {
		if (counts.containsKey(path)) {
			int currentCount = counts.get(path);
			currentCount++;
			counts.put(path, currentCount);
		} else {
			counts.put(path, 1);
		}
	}

	public HashMap<String, Integer> getCounts() {
		return counts;
	}

	public boolean contains(String path) {
		return counts.containsKey(path);
	}

	public int getCount(String path) {
		if (contains(path)) {
			return counts.get(path);
		}
		return 0;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	public boolean canSelectMore() {
		int total = 0;
		for (Map.Entry<String, Integer> entry : counts.entrySet()) {
			total += Integer.valueOf(String.valueOf(entry.getValue()));
		}
		return total < maxCount;
	}
}
