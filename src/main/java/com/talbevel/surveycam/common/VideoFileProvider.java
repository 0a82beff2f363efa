package com.talbevel.surveycam.common;

import android.support.v4.content.FileProvider;

/**
 * FileProvider under a second name, declared for the authority that ReportPageFragment's preview
 * asks for. The support library's FileProvider looks up its paths by the whole authorities string,
 * so one declaration can't carry two authorities, and one class can't be declared twice.
 */
public class VideoFileProvider extends FileProvider {
}
