// Stand-in for the download library's Error (PRDownloader is not served).
package com.downloader;

public class Error {}
