// Stand-in name for emoji2's font-request metadata loader (emojimetadata.EmojiFontLoader).
package emoji

typealias EmojiFontLoader = emojimetadata.EmojiFontLoader
