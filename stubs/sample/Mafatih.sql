INSERT OR REPLACE INTO Mafatih (Id, Title, Text, Audio, PageNashr, PageNashr2, MediaAboutId) VALUES (1, 'دعای نمونه', '1.سرآغاز@3.بند نخست@3.بند دوم@4.ترجمهٔ بندها@2.بخش پایانی@4.ترجمهٔ بخش پایانی', 5, 12, 14, 3)
INSERT OR REPLACE INTO Mafatih (Id, Title, Text, Audio, PageNashr, PageNashr2, MediaAboutId) VALUES (2, 'ذکر کوتاه', '1.سرآغاز@2.متن ذکر', 0, 0, 0, 0)
