/*
 * Builds an Aho-Corasick trie from the words of a list of dictionaries, or returns null when the
 * list is null or yields no words. Words are merged into a sorted set, then inserted character by
 * character as goto states. A breadth-first pass then points each state's parent field at its
 * failure state and copies that state's words into it, so a match at one state also reports every
 * shorter dictionary word ending there.
 */
package com.github.promeg.pinyinhelper;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.TreeSet;
import java.util.concurrent.LinkedBlockingDeque;

import org.ahocorasick.trie.State;
import org.ahocorasick.trie.Trie;
import org.ahocorasick.trie.TrieConfig;

public final class Utils {
  public static Trie dictsToTrie(List<PinyinDict> dicts) {
    // A TreeSet drops duplicate words across dictionaries, so each word is inserted once.
    final TreeSet<String> allWords = new TreeSet<>();
    final TrieConfig options = new TrieConfig();
    final Trie trie = new Trie(options, null);
    if (dicts != null) {
      for (PinyinDict dict : dicts) {
        if (dict != null && dict.words() != null) {
          allWords.addAll(dict.words());
        }
      }
      if (allWords.size() > 0) {
        for (String word : allWords) {
          // we need to filter the emptiness
          if (word == null || word.length() == 0) {
            continue;
          }
          State r = trie.root;
          for (Character c : word.toCharArray()) {
            if (trie.options.ignoreCase) {
              c = Character.toLowerCase(c);
            }
            State t = r.children.get(c);
            if (t == null) {
              t = new State(r.depth + 1);
              r.children.put(c, t);
            }
            r = t;
          }
          if (trie.options.ignoreCase) {
            word = word.toLowerCase();
          }
          if (r.words == null) r.words = new TreeSet<>();
          r.words.add(word);
        }

        // breadth-first: link each state to its longest suffix state and inherit that state's words
        final Queue<State> q = new LinkedBlockingDeque<>();
        for (State t : trie.root.children.values()) {
          t.parent = trie.root;
          q.add(t);
        }
        while (!q.isEmpty()) {
          State t = q.remove();
          for (Character c : t.children.keySet()) {
            final State p = t.getChild(c);
            // Children are queued before their links are set; breadth-first order guarantees every
            // shallower state already has its failure link when a deeper one needs it.
            q.add(p);
            State g = t.parent;
            while (g.getChild(c) == null) g = g.parent;
            p.parent = g.getChild(c);
            final Collection<String> words = p.parent.words;
            for (String w : (words == null ? Collections.<String>emptyList() : words)) {
              if (p.words == null) p.words = new TreeSet<>();
              p.words.add(w);
            }
          }
        }

        return trie;
      }
    }
    return null;
  }
}
