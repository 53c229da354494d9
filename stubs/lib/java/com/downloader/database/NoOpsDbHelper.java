// Stand-in for the download library's database helper when the database is off (nothing is stored).
package com.downloader.database;

public class NoOpsDbHelper {}
