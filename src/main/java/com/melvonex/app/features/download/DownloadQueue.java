/*
 * Ordered, in-memory list of FileDownloader jobs; the job at index 0 is treated as the current
 * download. Lookups scan the list by fileId, and the DAO is used only to rebuild jobs from stored
 * files.
 */
package com.melvonex.app.features.download;

import database.DownloadDao;

import java.util.ArrayList;

import storage.PathResolver;

public class DownloadQueue {

    /**
     * Raw list that holds only FileDownloader objects; the casts in each method depend on this.
     */
    private ArrayList items = new ArrayList();
    public final DownloadDao repository;

    public DownloadQueue(DownloadDao repository) {
        this.repository = repository;
    }

    /**
     * Returns the first job whose id equals fileId, or null if none does.
     */
    public FileDownloader findByKey(String fileId) {
        for (FileDownloader item : ((ArrayList<FileDownloader>) items)) {
            if (item.getFileId().equals(fileId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns the live list, so any change the caller makes changes the queue.
     */
    public ArrayList getItems() {
        return items;
    }

    public boolean contains(String fileId) {
        for (FileDownloader item : ((ArrayList<FileDownloader>) items)) {
            if (item.getFileId().equals(fileId)) {
                return true;
            }
        }
        return false;
    }

    public boolean isHeadActive() {
        if (items.isEmpty()) return false;
        return ((FileDownloader) items.get(0)).isActive();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void add(FileDownloader fileDownloader) {
        items.add(fileDownloader);
    }

    /**
     * Rebuilds the queue from storage entries, one job per entry tagged resume_all, with its type
     * read from the DAO; jobs already queued are dropped without being cancelled.
     */
    public void replaceAll(ArrayList filesInStorage) {
        items.clear();
        for (PathResolver resolver : ((ArrayList<PathResolver>) filesInStorage)) {
            int typ = repository.getType(resolver.getId());
            this.items.add(new FileDownloader(resolver.getId(), resolver.getUrl(),
                    resolver.getName(), "resume_all", resolver.getGroupName(),
                    resolver.getAudioInfo(), resolver.getSize(), typ, repository));
        }
    }

    /**
     * Cancels every job before emptying the list, which replaceAll and remove do not do.
     */
    public void clear() {
        for (FileDownloader fileDownloader : ((ArrayList<FileDownloader>) items)) {
            fileDownloader.cancel();
        }
        items.clear();
    }

    public FileDownloader peek() {
        if (!items.isEmpty()) return (FileDownloader) items.get(0);
        return null;
    }

    public void remove(FileDownloader fileDownloader) {
        items.remove(fileDownloader);
    }

    @Override
    public String toString() {
        return "Download Queue : " + items;
    }
}
